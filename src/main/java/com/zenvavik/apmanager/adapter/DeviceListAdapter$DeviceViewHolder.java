/*
 * Displays one device row and turns its taps into adapter actions. bind takes a DeviceItem
 * wrapper, shows the menu only for the checked item, picks the three function button labels from
 * the device product and role, and fills name, serial tail, online state and new-firmware badge.
 * Tapping the row changes the checked flags on every item in the adapter and rebinds all rows,
 * while the function and upgrade buttons pass the bound device to the adapter's listener.
 */
package com.zenvavik.apmanager.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.util.DeviceIconMap;

public class DeviceListAdapter$DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_deviceName)
    TextView tvDeviceName;
    @Bind(R.id.iv_new)
    TextView ivNew;
    @Bind(R.id.tv_deviceInfo)
    TextView tvDeviceInfo;
    @Bind(R.id.tv_onlineCount)
    TextView tvOnlineCount;
    @Bind(R.id.layout_menu)
    LinearLayout menuLayout;
    @Bind(R.id.btn_upgrade)
    Button btnUpgrade;
    @Bind({R.id.btn_fun1,R.id.btn_fun2,R.id.btn_fun3})
    Button[] btnFuns;

    final DeviceListAdapter adapter;
    private View root;
    /**
     * The wrapper from the most recent bind; the click handlers read it, so they act on whatever
     * position the holder was last bound to.
     */
    private DeviceItem item;

    public DeviceListAdapter$DeviceViewHolder(DeviceListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this,itemView);
        this.root = itemView;
        // The whole row is the click target for selecting the item, separate from the button
        // listeners set by the binder.
        this.root.setOnClickListener(this);
    }


    /**
     * Objects that are not DeviceItem are ignored and leave the views as they were.
     */
    public void bind(Object o) {
        if(o instanceof DeviceItem){
            item = (DeviceItem) o;
            // Only the checked item shows its menu, so at most one row has its menu open after a
            // row tap.
            if (item.isChecked()) {
                menuLayout.setVisibility(View.VISIBLE);
                if (item.isExpanded()) {

                }
            } else {
                menuLayout.setVisibility(View.GONE);
            }

            Device device = item.getDevice();

            ivLogo.setImageResource(DeviceIconMap.getDeviceIcon(device.getDeviceType()));
            // Products other than router, ap and probe leave the function button labels from the
            // previous bind of this recycled view.
            if(device.getProduct().equalsIgnoreCase("router")){
                btnFuns[0].setText("远程维护");
                btnFuns[1].setText("在线用户");
                btnFuns[2].setText("更多管理");
            }else if(device.getProduct().equalsIgnoreCase("ap")){
                btnFuns[0].setText("详请");
                btnFuns[1].setText("删除");
                // An ap whose role is probe or ap_probe gets the same third label as the other
                // products; any other ap role gets a different third action.
                if(device.getRole().equalsIgnoreCase("probe") |(device.getRole().equalsIgnoreCase("ap_probe"))){
                    btnFuns[2].setText("更多管理");
                }else{
                    btnFuns[2].setText("重启");
                }
            }else if(device.getProduct().equalsIgnoreCase("probe")){
                btnFuns[0].setText("查看统计");
                btnFuns[1].setText("网络配置");
                btnFuns[2].setText("更多管理");
            }
            tvDeviceName.setText(device.getDeviceName());
            String sn = device.getDeviceSeq();
            // The last four characters are taken, or the whole serial when it is shorter than
            // four characters.
            if(sn!= null){
                int length = sn.length();
                // A serial of length 8 gives the range 4 to 8, its last four characters; one of
                // length 2 gives 0 to 2, the whole serial; a null serial leaves the previous text.
                tvDeviceInfo.setText(String.format("SN末4位:%s",sn.subSequence(Math.max(0,length-4),length)));
            }
            // Statuses 1 and 2 both show the offline label in opaque red; any other status shows
            // the online count in gray.
            if(device.getDeviceStatus() == 1 || device.getDeviceStatus() == 2){
                tvOnlineCount.setText("离线");
                tvOnlineCount.setTextColor(0xffff0000);
            }else{
                tvOnlineCount.setTextColor(Color.parseColor("#999999"));
                tvOnlineCount.setText(String.format("%s人在线",device.getOnlineCount()));

            }
            btnUpgrade.setText("查看最新固件版本");

            // The new-version flag is a Boolean that can be null, so null and false both hide the
            // badge and the upgrade button.
            if(device.getHasNewVersion() != null && device.getHasNewVersion()){
                // 有最新固件
                ivNew.setVisibility(View.VISIBLE);
                btnUpgrade.setVisibility(View.VISIBLE);
            }else {
                btnUpgrade.setVisibility(View.GONE);
                ivNew.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public void onClick(View view) {
        // Every item's checked flag is cleared first, then this row is checked only if its menu
        // was hidden, so tapping an open row closes it and tapping a closed row opens it and
        // closes the rest.
        if(view == root){
            for (int i = 0; i < adapter.items.size(); i++) {
                adapter.items.get(i).setChecked(false);
            }
            // The check reads the view's visibility, which still reflects the previous bind
            // because the rebind happens only after notifyDataSetChanged below.
            if(menuLayout.getVisibility() == View.GONE){
                item.setChecked(true);
                item.setExpanded(true);
            }
            adapter.notifyDataSetChanged();
        }
    }
    @OnClick(R.id.btn_fun1)
    void onClickFun1(){
        if (adapter.listener != null) {
            adapter.listener.onFun1Click(item.getDevice());
        }
    }
    @OnClick(R.id.btn_fun2)
    void onClickFun2(){
        adapter.listener.onFun2Click(item.getDevice());
    }
    @OnClick(R.id.btn_fun3)
    void onClickFun3(){
        adapter.listener.onFun3Click(item.getDevice());
    }
    @OnClick(R.id.btn_upgrade)
    void onClickUpgrade(){
        adapter.listener.onUpgradeClick(item.getDevice());
    }
}
