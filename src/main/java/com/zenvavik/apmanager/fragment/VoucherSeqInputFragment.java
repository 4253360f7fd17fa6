/*
 * Keypad entry of a voucher serial. Digit keys add to a buffer of at most eight characters, clear
 * and delete edit it, and each change is copied to tvVoucherSeq. Write-off posts the serial on the
 * default EventBus and leaves the rest to whoever subscribes. The menu item posts PageIndex(0) so
 * the host can switch pages. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.zenvavik.apmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.event.NameHolder;
import com.zenvavik.apmanager.event.PageIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * 数字键盘输入8位券码，核销时和扫码一样以 NameHolder 发出券码。
 */
public class VoucherSeqInputFragment extends BaseFragment {

    @Bind(R.id.tv_voucherSeq)
    TextView tvVoucherSeq;

    /**
     * Lives as long as the fragment, not the view. onCreateView does not redraw it, so a new view
     * shows it only after the next edit.
     */
    private StringBuilder voucherSeq = new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_seq_input, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Item id 1 goes back to scanning, as the scan page's id 1 goes to this page.
        menu.add(0, 1, 0, "扫码核销").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            // Page index 0 is the scan page that the item's title names. The host decides how to
            // switch to it.
            EventBus.getDefault().post(new PageIndex(0));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * 数字键：最多输入8位。
     */
    @OnClick({R.id.tv_key1, R.id.tv_key2, R.id.tv_key3, R.id.tv_key4, R.id.tv_key5, R.id.tv_key6, R.id.tv_key7,
            R.id.tv_key8, R.id.tv_key9, R.id.tv_key0})
    void setVoucherSeq(TextView key) {
        // Keys after the eighth digit are ignored. The key text is appended as it is, for example
        // "1234" plus key 5 gives "12345".
        if (voucherSeq.length() < 8) {
            voucherSeq.append(key.getText());
            tvVoucherSeq.setText(voucherSeq);
        }
    }

    @OnClick(R.id.tv_clear)
    void clear() {
        voucherSeq.setLength(0);
        // Guarded because tvVoucherSeq is null once ButterKnife.unbind has run, and clear can
        // still be reached after that.
        if (tvVoucherSeq != null) {
            tvVoucherSeq.setText(voucherSeq);
        }
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // Delete on an empty buffer does nothing.
        if (voucherSeq.length() > 0) {
            voucherSeq.deleteCharAt(voucherSeq.length() - 1);
            tvVoucherSeq.setText(voucherSeq);
        }
    }

    /**
     * 券码交给宿主页面去核销，输入稍后清空，返回时是空的。
     */
    @OnClick(R.id.btn_writeOff)
    void writeOff() {
        // Exactly eight digits are needed. With seven, only the toast shows and nothing is posted.
        if (voucherSeq.length() != 8) {
            showToast("请输入8位券码");
            return;
        }
        // toString makes a separate String, so clearing the buffer later does not change the
        // serial already posted.
        EventBus.getDefault().post(new NameHolder(voucherSeq.toString()));
        // Clearing waits 500 ms on the view's queue instead of happening at once. getView() must
        // not be null here.
        getView().postDelayed(new VoucherSeqInputClearTask(this), 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
