package com.zenvavik.apmanager.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Message implements Serializable {
  public static final String ID = "msg_id";
  public static final String TYPE = "msg_type";

  @SerializedName("author")
  public String author;
  @SerializedName("content")
  public String content;
  @SerializedName("gmtCreated")
  public long gmtCreated;
  @SerializedName("gmtModified")
  public long gmtModified;
  @SerializedName("isReaded")
  public int isReaded;
  @SerializedName("msgId")
  public String msgId;
  @SerializedName("msgType")
  public int msgType;
  @SerializedName("summary")
  public String summary;
  @SerializedName("title")
  public String title;
  @SerializedName("userType")
  public int userType;

  public String url;

  /**
   * When this message's msgId is empty, the method falls back to object identity. Otherwise two
   * Messages with msgId "42" are equal whatever their other fields hold, and a message whose msgId
   * is null is never equal to one with "42".
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof Message) {
      if (TextUtils.isEmpty(msgId)) return super.equals(o);
      return msgId.equals(((Message) o).msgId);
    }
    return super.equals(o);
  }
}
