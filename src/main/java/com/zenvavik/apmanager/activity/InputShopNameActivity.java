/*
 * Single-field text editor whose result goes back through setResult. onCreate fills the title,
 * hint and starting text from intent extras, and the 完成 menu item sends the trimmed text back
 * under the same key it was read from. Subclasses pass their own key and title to the
 * package-private constructor.
 */
package com.zenvavik.apmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;

/**
 * 输入店铺名称。The text comes in and goes back under one extra key ("name" here); the title and
 * hint extras, when given, replace the screen's own.
 */
public class InputShopNameActivity extends ToolBarActivity {

    private final String key;
    private final String title;
    EditText editContent;

    /**
     * Android creates activities through the public no-argument constructor, so each subclass
     * needs one that calls the two-argument form.
     */
    public InputShopNameActivity() {
        this("name", "店铺名称");
    }

    InputShopNameActivity(String key, String title) {
        this.key = key;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
        editContent = (EditText) findViewById(R.id.edit_content);

        Intent intent = getIntent();
        String givenTitle = intent.getStringExtra("title");
        setTitle(givenTitle == null ? title : givenTitle);
        String hint = intent.getStringExtra("hint");
        // The default hint is built from the constructor title even when a "title" extra replaced
        // the shown title, e.g. "请输入联系电话" for the phone screen.
        editContent.setHint(hint == null ? "请输入" + title : hint);
        String content = intent.getStringExtra(key);
        if (content != null) {
            editContent.setText(content);
            // Puts the cursor after the existing text.
            editContent.setSelection(content.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            Intent data = new Intent();
            // The trimmed text, possibly empty, is returned as is.
            data.putExtra(key, editContent.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
