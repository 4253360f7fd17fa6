/*
 * Failure screen whose buttons either post a ConfigEvent for the host activity to handle or close
 * the host directly.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvavik.apmanager.BaseFragment;
import com.zenvavik.apmanager.R;

import org.greenrobot.eventbus.EventBus;

public class SmartConfigFailedFragment extends BaseFragment {
	
	@OnClick(R.id.btn_retry)
	void retry() {
		// The activity acts on code 6 only while in its failure step, where it goes back to
		// sending.
		EventBus.getDefault().post(new ConfigEvent(6));
	}
	
	@OnClick(R.id.btn_probe)
	void probe() {
		// No config is attached, so the activity keeps its current parameters before opening AP
		// mode.
		EventBus.getDefault().post(new ConfigEvent(7));
	}
	
	@OnClick(R.id.btn_cancel)
	void cancel() {
		// Closes the host without posting an event, so no step change happens first.
		getActivity().finish();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_smartconfig_failed, container, false);
		ButterKnife.bind(this, view);
		
		return view;
	}

}
