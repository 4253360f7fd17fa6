/*
 * Fills one message row. bind picks the message content, or the summary when the content is empty,
 * renders it as HTML, formats the creation time, and chooses dimmer colors for read messages and
 * brighter ones for unread messages. The colors are read through the adapter's context, so the
 * adapter must be built with a non-null context.
 */
package com.zenvavik.apmanager.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Message;
import com.zenvavik.apmanager.util.DateUtil;

import java.util.Date;

public class MessageAdapter$ViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_summary)
    TextView tvSummary;
    @Bind(R.id.tv_datetime)
    TextView tvDateTime;
    @Bind(R.id.layoutMessage)
    LinearLayout layoutMessage;

      /**
       * Kept so bind can reach the adapter's context for color resources.
       */
      final MessageAdapter adapter;
      public MessageAdapter$ViewHolder(MessageAdapter messageAdapter, View itemView) {
        super(itemView);
        this.adapter = messageAdapter;
        ButterKnife.bind(this,itemView);
      }

      /**
       * Objects that are not a Message are ignored and leave the row's previous text and colors.
       */
      public void bind(Object o) {
        if(o instanceof Message){
          Message message = (Message) o;
          String content = "";
          // Content wins over summary; when both are null or empty the text becomes empty, so the
          // replace calls below never get null.
          if(!TextUtils.isEmpty(message.content)){
            content = message.content;
          }else{
            content = message.summary;
          }
          if(TextUtils.isEmpty(content)){
            content ="";
          }
          // The break tags become "<br>" before HTML parsing.
          content = content.replace("</ br>","<br>").replace("</br>","<br>").replace("<br />","<br>");
          tvSummary.setText(Html.fromHtml(content));
          // gmtCreated is taken as milliseconds since the epoch and shown as year, month, day,
          // hour and minute in 24-hour form.
          tvDateTime.setText(DateUtil.formatDate(new Date(message.gmtCreated),"yyyy-MM-dd HH:mm"));
          // Only a value of exactly 1 counts as read; any other value gets the primary and
          // secondary colors.
          if(message.isReaded == 1){
            tvSummary.setTextColor(adapter.context.getResources().getColor(R.color.tertiaryTextColor));
            tvSummary.setLinkTextColor(adapter.context.getResources().getColor(R.color.tertiaryTextColor));
            tvDateTime.setTextColor(adapter.context.getResources().getColor(R.color.tertiaryTextColor));
          }else{
            tvSummary.setTextColor(adapter.context.getResources().getColor(R.color.primaryTextColor));
            tvSummary.setLinkTextColor(adapter.context.getResources().getColor(R.color.primaryTextColor));
            tvDateTime.setTextColor(adapter.context.getResources().getColor(R.color.secondaryTextColor));
          }
        }
      }
    }
