package com.gardalor.yun.main.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardalor.yun.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Header of the download list (R.layout.head_download_file): the running downloads with their
 * count, a pause-all/start-all switch, the VIP upsell shown to non-members and the count of
 * finished files. Clicks are reported to the listener as bundles with a "type":
 * "allPause" (boolean "value": true pauses all, false resumes all) and "goCharge".
 */
public class DownloadFileHead {
    public LinearLayout headDownloadFileLlDownloading;
    public TextView headDownloadFileTvIngNum;
    public TextView headDownloadFileTvAllPause;
    public RecyclerView headDownloadFileDownloadingRv;
    public View headDownloadFileRekVipClose;
    public TextView headDownloadFileTvFinishNum;
    private OnFragmentInteractionListener listener;
    private boolean allPaused;

    public DownloadFileHead(Activity activity, View view, OnFragmentInteractionListener listener) {
        this.listener = listener;
        headDownloadFileLlDownloading = view.findViewById(R.id.head_download_file_ll_downloading);
        headDownloadFileTvIngNum = view.findViewById(R.id.head_download_file_tv_ing_num);
        headDownloadFileTvAllPause = view.findViewById(R.id.head_download_file_tv_all_pause);
        headDownloadFileDownloadingRv = view.findViewById(R.id.head_download_file_downloading_rv);
        headDownloadFileRekVipClose = view.findViewById(R.id.head_download_file_rek_vip_close);
        headDownloadFileTvFinishNum = view.findViewById(R.id.head_download_file_tv_finish_num);
        headDownloadFileTvAllPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allPaused = !allPaused;
                headDownloadFileTvAllPause.setText(allPaused ? "全部开始" : "全部暂停");
                Bundle bundle = new Bundle();
                bundle.putString("type", "allPause");
                bundle.putBoolean("value", allPaused);
                DownloadFileHead.this.listener.onFragmentInteraction(bundle);
            }
        });
        headDownloadFileRekVipClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "goCharge");
                DownloadFileHead.this.listener.onFragmentInteraction(bundle);
            }
        });
    }
}
