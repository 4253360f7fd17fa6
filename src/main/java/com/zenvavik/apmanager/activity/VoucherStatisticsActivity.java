/*
 * Shows a paged list of statistics for one voucher, with a total count and a time filter. The
 * voucher id comes from the intent. loadPage records the requested page and fires an ApiService
 * request, whose result or ApiError arrives later on the main thread through EventBus. updateList
 * merges each result into the shared vouchers list, using currentPage and lastPage to choose
 * between replacing and appending, and tells the ListLoader whether more pages remain. The filter
 * popup and the date-range menu both write queryStart and queryEnd, then reload from page 1.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valrato.stateview.StateView;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.StateViewActivity;
import com.zenvavik.apmanager.adapter.SendedVoucherAdapter;
import com.zenvavik.apmanager.bean.SendedVoucher;
import com.zenvavik.apmanager.http.request.response.GetVoucherStatisListResponse;
import com.zenvavik.apmanager.menu.DateRangeListener;
import com.zenvavik.apmanager.menu.DateRangeMenu;
import com.zenvavik.apmanager.service.ApiError;
import com.zenvavik.apmanager.service.ApiService;
import com.zenvavik.apmanager.util.BundleUtil;
import com.zenvavik.apmanager.util.DensityUtil;
import com.zenvavik.apmanager.util.ErrorMessages;
import com.zenvavik.apmanager.widget.ItemSelectListener;
import com.zenvavik.apmanager.widget.PopupMenuHelper;
import com.zenvavik.apmanager.xrefresh.ListLoader;
import com.zenvavik.apmanager.xrefresh.MyPtrFrameLayout;
import com.zenvavik.apmanager.xrefresh.RefreshListener;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//优惠券派发后的归属明细
public class VoucherStatisticsActivity extends StateViewActivity{
    @Bind(R.id.tvVoucherAllNumber)
	TextView tvVoucherAllNumber;

    @Bind(R.id.stateView)
    StateView stateView;

	@Bind(R.id.pullToRefresh)
	MyPtrFrameLayout pullToRefresh;

	@Bind(R.id.recyclerVoucherStatistics)
	RecyclerView recyclerVoucherStatistics;

	@Bind(R.id.tv_time)
	TextView tvTime;

	@Bind(R.id.anchor)
	View anchor;

	/**
	 * Holds -1 when the intent carries no "id" extra, and is passed unchanged to every request.
	 */
	private long voucherId;
	/**
	 * Accumulated rows shown by the adapter. updateList resets it on page 1 and appends to it on
	 * later pages.
	 */
	private List<SendedVoucher> vouchers;
	private SendedVoucherAdapter adapter;
	/**
	 * Page of the request sent most recently. updateList reads it to place whichever response
	 * comes next, so each response is treated as the answer to the latest request.
	 */
	private int currentPage;
	private ListLoader pagingController;

    @Bind(R.id.btn_time)
	FrameLayout btnTime;

	//缓存数据
	private GetVoucherStatisListResponse cachedResponse;

	/**
	 * Page last merged into vouchers. Load-more asks for lastPage + 1.
	 */
	int lastPage = 1;

	List<String> filterOptions;


	private PopupMenuHelper filterPopup;
	private DateRangeMenu datePicker;

	/**
	 * Start of the current day, at the moment initViews ran, in epoch milliseconds. The 今日 filter
	 * uses it as its lower bound.
	 */
	long todayStart;

	/**
	 * Lower and upper query bounds in epoch milliseconds. The 全部 option sets both to 0.
	 */
	long queryStart;

	long queryEnd;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStateViewId(R.id.stateView);
		setContentView(R.layout.activity_send_voucher_statistics);

		// 通过intent获取优惠券信息
		voucherId = getIntent().getLongExtra("id", -1);

		initViews();

		// A saved response rebuilds the list without a network call. Otherwise the loading state
		// is shown and page 1 is requested.
		cachedResponse = BundleUtil.getSerializable(savedInstanceState, GetVoucherStatisListResponse.class);
		if (cachedResponse == null) {
			showLoading("加载中");
			loadPage(1);
		} else {
			// currentPage is still 0 at this point, so updateList treats the cached response as a
			// first page and replaces the list.
			updateList(cachedResponse);
		}

	}

	void loadPage(final int page) {

		// Set before the request is sent, so the response handler knows which page it answers.
		currentPage = page;
		ApiService.create(this).getVoucherStatis(voucherId, 20, page, queryStart, queryEnd);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.btn_time) void showTime() {
		// Toggles the filter popup, so a second tap on the button hides it again.
		if (filterPopup != null) {
			if (filterPopup.isShowing()) filterPopup.dismiss();
			else filterPopup.show();
		}
	}

	private void initViews() {

		pullToRefresh.setLoadingMinTime(500);
		pullToRefresh.setDurationToClose(50);
		pullToRefresh.setDurationToCloseHeader(1000);

		StoreHouseHeader header = new StoreHouseHeader(this);
		header.setPadding(0, DensityUtil.dp2px(20.0F), 0, DensityUtil.dp2px(10.0F));

		header.initWithString("LOADING", 20);
		header.setTextColor(getResources().getColor(R.color.accentColor));
		pullToRefresh.setPullToRefresh(true);
		pullToRefresh.setHeaderView(header);
		pullToRefresh.addPtrUIHandler(header);
		pullToRefresh.autoRefresh(true);

		// ListLoader ties the pull-to-refresh frame and the RecyclerView together. Its load-more
		// callback asks for the page after the last one merged, and a pull-down refresh starts
		// again at page 1.
		pagingController = new ListLoader(pullToRefresh, recyclerVoucherStatistics);
		adapter = new SendedVoucherAdapter();
		pagingController.setAdapter(adapter);
		pagingController.setLoadMoreListener(new RefreshListener() {

			@Override public void onLoadMore() {
				loadPage(lastPage + 1);
			}

			@Override public void onRefresh() {
				loadPage(1);
			}
		});

		datePicker = new DateRangeMenu(this);
		datePicker.setOnDateRangeListener(new DateRangeListener() {

			// A picked range replaces both query bounds with the dates' epoch milliseconds and
			// restarts at page 1.
			@Override public void onDateRangeSelected(DateRangeMenu menu, Date start, Date end) {
				queryStart = start.getTime();
				queryEnd = end.getTime();
				loadPage(1);
			}
		});

		// The max date is taken from the current moment, before now is moved back 30 days below.
		Calendar now = Calendar.getInstance();
		datePicker.getStartPicker().setMaxDate(now.getTime().getTime());
		datePicker.getEndPicker().setMaxDate(now.getTime().getTime());

		Date today = now.getTime();

		// The default picker range runs from 30 days ago up to now. Both pickers are capped at the
		// current time. The end is set last, since setting the start moves the end.
		now.add(Calendar.DATE, -30);
		datePicker.setStartDate(now.getTime());
		datePicker.setEndDate(today);

		filterOptions = new ArrayList<>();
		filterOptions.add("全部");
		filterOptions.add("今日");
		filterOptions.add("自定义");

		// Builds today's midnight from a fresh Calendar, setting hour, minute, second and
		// millisecond to their minimums, all 0. now is not reused because it was moved back 30
		// days; its getMinimum values do not depend on its date.
		Calendar startOfToday = Calendar.getInstance();
		startOfToday.set(Calendar.HOUR_OF_DAY, now.getMinimum(Calendar.HOUR));
		startOfToday.set(Calendar.MINUTE, now.getMinimum(Calendar.MINUTE));
		startOfToday.set(Calendar.SECOND, now.getMinimum(Calendar.SECOND));
		startOfToday.set(Calendar.MILLISECOND, now.getMinimum(Calendar.MILLISECOND));
		todayStart = startOfToday.getTime().getTime();

		filterPopup = new PopupMenuHelper(this, anchor);
		filterPopup.setItems(filterOptions);
		filterPopup.setListener(new ItemSelectListener() {
			@Override public void onItemSelected(int position) {

				// Positions follow the order of filterOptions. The 今日 range ends 24 hours, or
				// 86,400,000 ms, after todayStart; a todayStart of 1,700,000,000,000 gives an end
				// of 1,700,086,400,000.
				switch (position) {
				case 0:
					queryStart = 0;
					queryEnd = 0;

					tvTime.setText("全部");
					break;
				case 1:
					queryStart = todayStart;
					queryEnd = todayStart + 24L * 60 * 60 * 1000;

					tvTime.setText("今日");
					break;
				// 自定义 only opens or closes the date menu. Returning here skips the reload, which
				// then comes from onDateRangeSelected once a range is picked.
				case 2:
					toggleDatePicker();
					return;
				}
				loadPage(1);
			}
		});
	}

	final void toggleDatePicker() {

		if (datePicker != null) {

			if (datePicker.isShowing()) {
				datePicker.dismiss();
			} else {
				datePicker.show2();
			}
		}
	}

	/**
	 * Clears both the screen loading state and the ListLoader's refresh or load-more spinner
	 * before the rows are merged.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(final GetVoucherStatisListResponse response) {
		hideLoading();
		pagingController.finishLoading();
		updateList(response);
	}

	/**
	 * Example with totalSize 45 and 20 rows per response: page 1 replaces the list (size 20, more
	 * = true), page 2 appends (40), and page 3 appends 5 rows to reach 45. Load-more then turns
	 * off, and the second flag is true because lastPage 3 > 1. A response whose page is not above
	 * lastPage is not appended, so a repeated page 2 adds no duplicates.
	 */
	private void updateList(GetVoucherStatisListResponse response) {
		// 更新标记和列表数据
		int totalSize = response.getTotalSize();
		int page = currentPage;

		if (page <= 1) {
			vouchers = null;
		}

		// A null row list from the server becomes an empty list, so the adapter and the size check
		// below always get a list.
		if (vouchers == null) {
			vouchers = response.getSendedVoucherList();
			if (vouchers == null) {
				vouchers = new ArrayList<SendedVoucher>();
			}

		} else if (page > lastPage && response.getSendedVoucherList() != null) {
			vouchers.addAll(response.getSendedVoucherList());
		}

		// lastPage takes the page number even when no rows were appended.
		lastPage = page;

		adapter.setVouchers(vouchers);
		adapter.notifyDataSetChanged();

		if (vouchers != null) {
			int size = vouchers.size();

			pagingController.setLoadMoreState(size < totalSize, size >= totalSize && lastPage > 1);

		}

		// An empty result shows the empty state; tapping it shows loading again and retries from
		// page 1.
		if (totalSize == 0) {
			showEmpty("暂无数据", new View.OnClickListener() {
				@Override public void onClick(View v) {
					showLoading("加载中");
					loadPage(1);
				}
			});
		}

		tvVoucherAllNumber.setText(String.format("共发放%s张", totalSize));
	}

	/**
	 * Any API error clears the loading state, a progress dialog and the list spinner, then shows
	 * an error state whose retry restarts at page 1.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(final ApiError error) {
		hideLoading();
		dismissProgressDialog();
		pagingController.finishLoading();
        showError(ErrorMessages.getErrorMessage(error), new View.OnClickListener() {
			@Override public void onClick(View v) {
				showLoading("加载中");
				loadPage(1);
			}
		});
	}

	/**
	 * Puts cachedResponse into the bundle so that onCreate can read it back with
	 * BundleUtil.getSerializable.
	 */
	@Override protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		BundleUtil.putSerializable(outState, cachedResponse);
	}

}
