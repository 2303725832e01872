/*
 * Shows an upload list and a download list as two pages of a ViewPager, with a CommonTabLayout
 * kept in step with the pager in both directions and one edit button per page. initParam sets the
 * title and builds the tabs, pages and listeners, so it needs the ButterKnife fields bound in
 * onCreateView. Each page's edit button toggles that page's selection mode through its child
 * fragment. The children report back through onFragmentInteraction whether they hold files, and
 * ask for downloads the same way. Index 0 is always uploads and 1 downloads, in the titles array,
 * the fragment list and every index check.
 */
package com.gardalor.yun.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.data.entity.UserUploadData;
import com.gardalor.yun.main.adapter.FragmentTabAdapter;
import com.gardalor.yun.main.adapter.TitleTabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.AppUtils;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;
import mlnx.com.fangutils.base.BaseFragment;

/**
 * 我的文件
 */
public class MyFileFragment extends BaseFragment implements OnFragmentInteractionListener {

    @BindView(R.id.my_file_iv_back)
    ImageView myFileIvBack;
    @BindView(R.id.my_file_tv_title)
    TextView myFileTvTitle;
    @BindView(R.id.my_file_tv_edit)
    TextView myFileTvEdit;
    @BindView(R.id.my_file_ctl)
    CommonTabLayout myFileCtl;
    @BindView(R.id.my_file_vp)
    ViewPager myFileVp;
    @BindView(R.id.my_file_tv_edit_w)
    TextView myFileTvEditW;
    //选项卡名称
    private String[] titles = {"上传列表", "下载列表"};
    /**
     * One tab entity per title, rebuilt in initViewPager; its order must match the fragments list.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Pages in tab order, upload first and download second, handed to the pager adapter together
     * with titles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Kept outside the list so click handlers and callbacks can call each child directly; both are
     * null until initViewPager runs.
     */
    private FileUploadFragment uploadFragment;
    private FileDownloadFragment downloadFragment;

    /**
     * Clears both lists first, so a repeat call rebuilds two tabs and two pages instead of
     * appending more. Each child gets this fragment as its listener, which is how the upNull,
     * downNull and download bundles arrive here.
     */
    private void initViewPager() {
        tabEntities.clear();
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TitleTabEntity(titles[i], 0, 0));
        }
        fragments.clear();
        uploadFragment = FileUploadFragment.newInstance(this);
        downloadFragment = FileDownloadFragment.newInstance(this);
        fragments.add(uploadFragment);
        fragments.add(downloadFragment);
        myFileCtl.setTabData(tabEntities);
        // The child fragment manager is used because the pages are nested inside this fragment.
        myFileVp.setAdapter(new FragmentTabAdapter(getChildFragmentManager(), fragments, titles));
        myFileCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager, and the page listener below then updates the tab and
                // the edit buttons, so a tap and a swipe end in the same state.
                myFileVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        myFileVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only the edit button for the visible page is shown: page 0 shows myFileTvEdit,
                // page 1 shows myFileTvEditW.
                myFileCtl.setCurrentTab(i);
                if (i == 0) {
                    myFileTvEdit.setVisibility(View.VISIBLE);
                    myFileTvEditW.setVisibility(View.GONE);
                } else if (i == 1) {
                    myFileTvEdit.setVisibility(View.GONE);
                    myFileTvEditW.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    public static MyFileFragment newInstance() {
        Bundle args = new Bundle();
        MyFileFragment fragment = new MyFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.my_file_iv_back, R.id.my_file_tv_edit, R.id.my_file_tv_edit_w})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_file_iv_back:
                activity.onBackPressed();
                break;
            case R.id.my_file_tv_edit:
                //上传列表
                if (myFileVp.getCurrentItem() == 0) {
                    if (hasUploadFiles) {
                        // The child gets the new state before the flag flips: with uploadEditing
                        // false, selUpload(true) starts selection mode, the flag becomes true and
                        // the button reads cancel.
                        uploadFragment.selUpload(!uploadEditing);
                        uploadEditing = !uploadEditing;
                        updateEditText(uploadEditing, myFileTvEdit);
                    } else {
                        // With no files the editing flag is left unchanged and only a toast is
                        // shown.
                        AppUtils.showToast("暂无上传文件哦");
                    }
                }
                break;
            case R.id.my_file_tv_edit_w:
                //下载列表
                if (myFileVp.getCurrentItem() == 1) {
                    if (hasDownloadFiles) {
                        downloadFragment.selUpload(!downloadEditing);
                        downloadEditing = !downloadEditing;
                        updateEditText(downloadEditing, myFileTvEditW);
                    } else {
                        AppUtils.showToast("暂无下载文件哦");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_file;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The editing flags flip on each accepted edit click. The has-files flags start false and are
     * set only by upNull/downNull callbacks, so the edit buttons show a toast until a child
     * reports files.
     */
    private boolean uploadEditing; //上传的编辑状态
    private boolean downloadEditing; //下载的编辑状态
    private boolean hasUploadFiles; //是否有上传文件
    private boolean hasDownloadFiles; //是否有下载文件

    //更新编辑按钮状态
    void updateEditText(boolean flag, TextView textView) {
        // Both branches set the same white colour; only the label changes, cancel while editing
        // and edit otherwise.
        if (flag) {
            textView.setText(getString(R.string.cancel));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        } else {
            textView.setText(getString(R.string.edit));
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    @Override
    public void initParam() {
        myFileTvTitle.setText("我的文件");
        initViewPager();
    }

    @Override
    public void onFragmentInteraction(Bundle data) {
        // The bundle must carry a type, because switching on a null String throws
        // NullPointerException.
        String type = data.getString("type");
        switch (type) {
            //无文件更新按钮
            case "upNull":
                // A true value only marks files as present; false also forces editing off and
                // resets the label, so an emptied list is not left showing cancel.
                boolean flag = data.getBoolean("value");
                hasUploadFiles = flag;
                if (!flag) {
                    uploadEditing = flag;
                    updateEditText(uploadEditing, myFileTvEdit);
                }
                break;
            case "downNull":
                boolean f = data.getBoolean("value");
                hasDownloadFiles = f;
                if (!f) {
                    downloadEditing = f;
                    updateEditText(downloadEditing, myFileTvEditW);
                }
                break;
            case "download":
                //下载
                myFileVp.setCurrentItem(1);
                UserUploadData f1 = (UserUploadData) data.getSerializable("value");
                downloadFragment.downLoadFile(f1);
                break;
            default:
                break;
        }


    }
}
