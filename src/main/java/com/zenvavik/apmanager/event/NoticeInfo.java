package com.zenvavik.apmanager.event;

/**
 * Read-only notice with a title, author, content and count. The fifth constructor argument is
 * stored as remark.
 */
public class NoticeInfo {
  private String title;
  private String author;
  private String content;
  private int count;
  private String remark;

  public NoticeInfo(String title, String author, String content, int count, String deviceTypeAliasName) {
    this.title = title;
    this.author = author;
    this.content = content;
    this.count = count;
    this.remark = deviceTypeAliasName;
  }

  public String getTitle() {
    return title;
  }

  public int getCount() {
    return count;
  }

  public String getAuthor() {
    return author;
  }

  public String getContent() {
    return content;
  }
}
