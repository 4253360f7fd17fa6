/*
 * Bottom-sheet menu offering three authentication choices, with a tick on the current one. Type 1
 * maps to the second row, type 2 to the third, and any other value to the first. A click moves the
 * tick, stores the new type, dismisses the sheet and reports the type and its label to the
 * listener.
 */
package com.zenvavik.apmanager.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvavik.apmanager.R;

public class AuthMenu extends PopupMenu2 implements View.OnClickListener {

    RelativeLayout noAuthLayout, oneKeyLayout, accountLoginLayout;
    ImageView noAuthTick, oneKeyTick, accountLoginTick;

    private int selectedType;
    private AuthSelectListener listener;

    public AuthMenu(Context context, int type) {
        super(context, R.layout.popup_menu_auth);
        selectedType = type;
        noAuthLayout = (RelativeLayout) findView(R.id.layout_no_auth);
        oneKeyLayout = (RelativeLayout) findView(R.id.layout_one_key);
        accountLoginLayout = (RelativeLayout) findView(R.id.layout_account_login);
        noAuthTick = (ImageView) findView(R.id.tick1);
        oneKeyTick = (ImageView) findView(R.id.tick2);
        accountLoginTick = (ImageView) findView(R.id.tick3);
        noAuthLayout.setOnClickListener(this);
        oneKeyLayout.setOnClickListener(this);
        accountLoginLayout.setOnClickListener(this);
        // All ticks are hidden before one is shown, so exactly one is visible after construction.
        noAuthTick.setVisibility(View.INVISIBLE);
        oneKeyTick.setVisibility(View.INVISIBLE);
        accountLoginTick.setVisibility(View.INVISIBLE);
        // Any unknown type, including negatives, falls back to the first row, though selectedType
        // itself keeps the unknown value until a click.
        if (selectedType == 1) {
            oneKeyTick.setVisibility(View.VISIBLE);
        } else if (selectedType == 2) {
            accountLoginTick.setVisibility(View.VISIBLE);
        } else {
            noAuthTick.setVisibility(View.VISIBLE);
        }
    }

    public void setOnAuthSelectListener(AuthSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clearing all three first keeps a single tick visible after the branch below sets one.
        noAuthTick.setVisibility(View.INVISIBLE);
        oneKeyTick.setVisibility(View.INVISIBLE);
        accountLoginTick.setVisibility(View.INVISIBLE);
        // name stays null and selectedType unchanged if the view matches none of the rows.
        String name = null;
        if (v == noAuthLayout) {
            noAuthTick.setVisibility(View.VISIBLE);
            selectedType = 0;
            name = "免认证";
        } else if (v == oneKeyLayout) {
            oneKeyTick.setVisibility(View.VISIBLE);
            selectedType = 1;
            name = "一键上网";
        } else if (v == accountLoginLayout) {
            accountLoginTick.setVisibility(View.VISIBLE);
            selectedType = 2;
            name = "账号登录";
        }

        // Dismissed before notifying, so the sheet closes even if the listener throws.
        dismiss();
        if (listener != null) {
            listener.onItemSelected(selectedType, name);
        }
    }

}
