/*
 * Drives a screen with two tabs: one to write and send a text entry with a contact and up to three
 * photos, the other to page through past entries in a pull-to-refresh list. Photos live in the
 * static list Bimp.tempSelectBitmap, filled from the camera here or from AlbumActivity; each
 * onResume saves and uploads them, and the handler's cases 616 to 618 store the ids that come back
 * in id1 to id3. Every network call runs on a new Thread and reports through the handler, keyed by
 * msg.what, so views change only on the main thread. The "from" extra picks the mode: "cilicili"
 * sends an experience, anything else sends feedback. Leaving clears the photo list and finishes
 * every activity in PublicWay.activityList.
 */
package activity.feedback;

import activity.HomePageActivity;
import activity.feedback.AlbumActivity;
import activity.feedback.adapter.FeedBackHistoryAdapter;
import activity.feedback.util.Bimp;
import activity.feedback.util.FileUtils;
import activity.feedback.util.ImageItem;
import activity.feedback.util.PublicWay;
import activity.feedback.util.Res;
import activity.praise.PraiseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.error_msg.ErrorMsg;
import bean.feedback.FeedBack;
import bean.feedback.FeedBackHistory;
import bean.feedback.FeedBackHistoryDataData;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import custom.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import util.CustomToast;
import util.ImageUtils;
import util.LoggerOrder;
import util.ReadWritePermission;

public class FeedBackActivity extends BaseActivity {
    /**
     * Log tag built from the runtime class name; GridAdapter's logging uses it too.
     */
    private final String TAG = this.getClass().getName();
    /* 网格布局的适配器 */
    private GridAdapter adapter;

    /* 控件 */
    private LinearLayout status_bar, virtual_keyboard_view, tab_feed_back;
    private TextView layout_back, send, feedback_txt_count, feed_back_submit,
            feed_back_history, layout_txt_value, already_publish_text;
    private WebView webview;
    private RelativeLayout help_note_rel;
    private GridView noScrollgridview;
    private EditText edit_phone, feedback_edit;
    /**
     * Page count from the latest history response; loading is marked complete once mLoadCount
     * reaches it.
     */
    private int total_page;
    private RelativeLayout loading_view, feed_back_submit_view,
            feed_back_history_view;
    private AVLoadingIndicatorView loading;
    private Context context;
    private ImageView feedback_back;
    private FeedBackHistoryAdapter historyAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;

    /* 照相的requestcode */
    private static final int TAKE_PICTURE = 0x000001;

    /* popupwindow */
    private PopupWindow pop = null;
    private LinearLayout ll_popup;
    private View parentView;

    /* 图片ID */
    private String id1 = "", id2 = "", id3 = "";

    /**
     * Current history page, starting at 1; pull-down resets it to 1 and each load-more adds 1
     * before requesting, so when the reply is handled it already names the page that was fetched.
     */
    private int mLoadCount = 1;

    /**
     * Mode read from the launching Intent: "cilicili" gives the experience form, "bilibili" the
     * feedback form with the help page shown, and null or any other value the feedback form with
     * its tabs shown.
     */
    private String from;

    /**
     * Rows of the latest history response; case 620 replaces this reference on every reply, and
     * requestData hands it to the adapter for page 1.
     */
    private List<FeedBackHistoryDataData> historyArrayList = new ArrayList<>();

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread and worker threads can post results here. msg.obj's type depends on msg.what; cases
     * 619, 620, 686 and 299 return early when it is null.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Cases 616 to 618 record the server id for photo slot one, two or three and call
                // closeload on the spinner that uploadImage started; with several uploads in
                // flight the first reply already reaches closeload.
                case 616: // 第一张图片上传回来的数据
                    id1 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id1=" + id1);
                    closeload(loading_view, loading);
                    break;
                case 617: // 第二张图片上传回来的数据
                    id2 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id2=" + id2);
                    closeload(loading_view, loading);
                    break;
                case 618: // 第三张图片上传回来的数据
                    id3 = (String) msg.obj;
                    LoggerOrder.d(TAG, "id3=" + id3);
                    closeload(loading_view, loading);
                    break;
                // Feedback result: a non-null data string is shown as a toast, then the home
                // screen opens; a null data string leaves the user here with photos kept.
                case 619:
                    FeedBack feedBack = (FeedBack) msg.obj;
                    if (feedBack == null) return;
                    LoggerOrder.d(TAG, "data=" + feedBack.getData());
                    if (feedBack.getData() != null) {
                        CustomToast.showToast(context, feedBack.getData());
                        Intent i = new Intent();
                        i.setClass(FeedBackActivity.this, HomePageActivity.class);
                        FeedBackActivity.this.startActivity(i);
                        // Clearing the static photo list keeps the next form from starting with
                        // these picks.
                        if (Bimp.tempSelectBitmap != null
                                && Bimp.tempSelectBitmap.size() > 0) {
                            Bimp.tempSelectBitmap.clear();
                        }
                    }
                    break;
                case 620: // 反馈历史
                    FeedBackHistory history = (FeedBackHistory) msg.obj;
                    if (history == null) return;
                    LoggerOrder.d(TAG, "history=" + history);
                    // A null total keeps the previous total_page; a value parseInt cannot read
                    // throws NumberFormatException.
                    if (history.getData().getTotal() != null) {
                        total_page = Integer.parseInt(history.getData().getTotal());
                    }
                    historyArrayList = history.getData().getData();
                    // Page 1 replaces every row through requestData; later pages append each row
                    // at the adapter's current end, so rows keep server order.
                    if (mLoadCount == 1) {
                        requestData();
                    }
                    // For pages after the first, the footer either marks loading complete when
                    // this was the last page or just stops its spinner so the user can pull again.
                    if (mLoadCount > 1) {
                        if (historyArrayList != null) {
                            for (int i = 0; i < historyArrayList.size(); i++) {
                                historyAdapter.insert(historyArrayList.get(i), historyAdapter.getAdapterItemCount());
                            }
                            if (mLoadCount == total_page) {
                                xRefreshView.setLoadComplete(true);
                            } else {
                                xRefreshView.stopLoadMore();
                            }
                        }
                    }
                    // Checked for every page so a single-page history also ends loading. Example:
                    // total 1 and mLoadCount 1 mark it complete and hide the footer right after
                    // the first reply.
                    if (mLoadCount == total_page) {
                        xRefreshView.setLoadComplete(true);
                        xRefreshView.setHideFooterWhenComplete(true);
                    }
                    break;
                // Case 686 is the experience reply: only the exact string "succeed" counts, after
                // which photos are cleared, PraiseActivity opens with the experience extra and
                // every registered activity, this one included, is finished.
                case 616 + 70:
                    String message = (String) msg.obj;
                    if (message == null) return;
                    if (message != null && message.equals("succeed")) {
                        CustomToast.showToast(context, "提交经验成功！");
                        if (Bimp.tempSelectBitmap != null
                                && Bimp.tempSelectBitmap.size() > 0) {
                            Bimp.tempSelectBitmap.clear();
                        }
                        Intent i = new Intent();
                        i.putExtra("experience", "experience");
                        i.setClass(FeedBackActivity.this, PraiseActivity.class);
                        FeedBackActivity.this.startActivity(i);

                        // 销毁所有的activity
                        for (int i2 = 0; i2 < PublicWay.activityList.size(); i2++) {
                            // Null entries in the shared list are skipped.
                            if (null != PublicWay.activityList.get(i2)) {
                                PublicWay.activityList.get(i2).finish();
                            }
                        }
                    }
                    break;
                // Case 299 carries a server error; a toast appears only when the nested error
                // message exists.
                case 299:
                    ErrorMsg msg_error = (ErrorMsg) msg.obj;
                    if (msg_error == null) return;
                    if (msg_error != null && msg_error.getError() != null && msg_error.getError().getError_message() != null) {
                        CustomToast.showToast(context, msg_error.getError().getError_message());
                    }
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        // Static settings in PublicWay for other screens to read; num is 3, the same number of
        // photo slots this screen shows and uploads.
        PublicWay.num = 3;
        PublicWay.activity = "FeedBackActivity";
        context = this;
        Res.init(this);
        // The add-picture drawable decoded once into the static bimap; the grid's add cell decodes
        // the same drawable on its own.
        bimap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_addpic_unfocused);
        // Registers this activity so each loop over PublicWay.activityList that calls finish()
        // also closes this one.
        PublicWay.activityList.add(this);
        // parentView is kept as the anchor for showing the photo popup from the grid.
        parentView = getLayoutInflater().inflate(R.layout.activity_feedback,
                null);
        this.setContentView(parentView);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // from is read here and later used by dealLogicAfterInitView, onClick and onKeyDown.
        Intent i = getIntent();
        from = i.getStringExtra("from");
    }

    @Override
    public void initView() {
        webview = (WebView) findViewById(R.id.webview);
        help_note_rel = (RelativeLayout) findViewById(R.id.help_note_rel);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        layout_back = (TextView) findViewById(R.id.layout_back);
        layout_txt_value = (TextView) findViewById(R.id.layout_txt_value);
        send = (TextView) findViewById(R.id.send);
        feedback_txt_count = (TextView) findViewById(R.id.feedback_txt_count);

        edit_phone = (EditText) findViewById(R.id.edit_phone);
        feedback_edit = (EditText) findViewById(R.id.feedback_edit);
        feedback_back = (ImageView) findViewById(R.id.feedback_back);
        feed_back_submit = (TextView) findViewById(R.id.feed_back_submit);
        feed_back_history = (TextView) findViewById(R.id.feed_back_history);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        feed_back_submit_view = (RelativeLayout) findViewById(R.id.feed_back_submit_view);
        feed_back_history_view = (RelativeLayout) findViewById(R.id.feed_back_history_view);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        tab_feed_back = (LinearLayout) findViewById(R.id.tab_feed_back);
        already_publish_text = (TextView) findViewById(R.id.already_publish_text);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);

        // initUnDone uses recyclerView, xRefreshView and context, so it runs after the lookups
        // above; the submit view starts shown and the history view hidden.
        initUnDone();
        feed_back_submit_view.setVisibility(View.VISIBLE);
        feed_back_history_view.setVisibility(View.GONE);

        // Bottom popup with camera, album and cancel buttons, opened from the grid's add cell.
        pop = new PopupWindow(FeedBackActivity.this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
                null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable plus outside-touchable lets a tap outside the popup close it; the background
        // drawable set above is what lets it receive those touches.
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        // Tapping the popup's root area outside the buttons dismisses it; every button also clears
        // the slide-in animation started on ll_popup.
        RelativeLayout parent = (RelativeLayout) view
                .findViewById(android.support.constraint.R.id.parent);
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Camera: photo() starts the capture, and the result arrives in onActivityResult.
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                photo();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        // Album: AlbumActivity is told the caller through the from extra; when this screen
        // returns, onResume uploads whatever Bimp.tempSelectBitmap then holds.
        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(FeedBackActivity.this,
                        AlbumActivity.class);
                intent.putExtra("from", "FeedBackActivity");
                FeedBackActivity.this.startActivity(intent);
                FeedBackActivity.this.overridePendingTransition(
                        R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // The grid shows the selected photos plus one add cell; a transparent selector removes the
        // press highlight.
        noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // Only the add cell opens the popup, and only while fewer than three photos are
                // chosen. Example: with two photos the add cell is position 2, 2 equals the size
                // and 2 < 3, so it opens; with three photos, position 3 fails the second test.
                if (position == Bimp.tempSelectBitmap.size() && position < 3) {
                    Log.i("ddddddd", "----------");
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(
                            FeedBackActivity.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                }

            }
        });
    }

    /**
     * Adapter for the photo grid over the static Bimp.tempSelectBitmap, so it shows changes made
     * by other screens once notifyDataSetChanged runs. Each cell shows a photo with a delete mark
     * or, at index size, the add image.
     */
    @SuppressLint("HandlerLeak")
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView item_grid_del;
            public LinearLayout item_grid;
        }

        /**
         * update and loading both notify through the activity's adapter field, which is this
         * instance once initView assigns it.
         */
        public void update() {
            loading();
        }

        /**
         * One cell per photo plus the add cell, except that a full list of nine shows nine cells
         * and no add cell. Example: 2 photos give 3 cells, the last being the add cell.
         */
        public int getCount() {
            if (Bimp.tempSelectBitmap.size() == 9) {
                return 9;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
        }

        /**
         * No item objects or ids are used; clicks are resolved by position against
         * Bimp.tempSelectBitmap.
         */
        public Object getItem(int arg0) {

            return null;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        /**
         * Recycles convertView through a ViewHolder kept in its tag, so the view lookups run once
         * per inflated cell.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.item_grid_del = (ImageView) convertView
                        .findViewById(R.id.item_grid_del);
                holder.item_grid = (LinearLayout) convertView.findViewById(R.id.item_grid);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LoggerOrder.d(TAG, "position=" + position + "   size=" + Bimp.tempSelectBitmap.size());
            // The cell at index size is the add cell, with no delete mark; it is hidden when it
            // would be the fourth cell, which caps the visible picks at three.
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.icon_addpic_unfocused));
                holder.item_grid_del.setVisibility(View.INVISIBLE);
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                LoggerOrder.d(TAG, "getbitmap=" + Bimp.tempSelectBitmap.get(position).getBitmap());
                // The delete mark is set visible again here because a recycled view may come from
                // an add cell where it was hidden.
                holder.item_grid_del.setVisibility(View.VISIBLE);
                holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position)
                        .getBitmap());//显示图片
            }

            // A fresh listener is set on each bind so it captures this cell's current position.
            holder.item_grid_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing a photo shifts the later ones down, and the upload ids shift with
                    // them so id1 to id3 stay in step with the list. Example: ids A, B, C and
                    // delete at position 0 give B, C and an empty third; delete at position 2 only
                    // clears id3.
                    Bimp.tempSelectBitmap.remove(position);
                    if (position <= 0) id1 = id2;
                    if (position <= 1) id2 = id3;
                    id3 = "";
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public void loading() {
            FeedBackActivity.this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finishes setup once the views exist: colors the submit tab as active, loads the help page,
     * adds length limits to the two text fields, sets labels by from, asks for storage permission
     * and routes the clicks to onClick.
     */
    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        feed_back_submit.setTextColor(getResources().getColor(R.color.white));
        feed_back_submit.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        feed_back_history.setTextColor(getResources().getColor(R.color.black_color));
        feed_back_history.setBackgroundColor(getResources().getColor(R.color.white));
        // JavaScript is on and network images allowed; from API 21 mixed content is allowed as
        // well, since that setter exists only from that level.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webview.loadUrl("https://www.feedback-service.example/artisan/manual");
        // Every link is loaded inside this WebView instead of going to another app; returning true
        // tells the WebView the load was handled here.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerOrder.d(TAG, "webview url=" + url);
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // Tracks the feedback text, shows a count and trims it at 200 characters.
        feedback_edit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows selectionEnd, the cursor position, which equals the text
                // length while typing at the end.
                selectionStart = feedback_edit.getSelectionStart();
                selectionEnd = feedback_edit.getSelectionEnd();
                feedback_txt_count.setText(selectionEnd + "/200");
                // On reaching 200 characters the one before the cursor is removed, the text
                // written back and the cursor moved one left, then the counter set to 200/200.
                // setText runs this watcher again, where temp is now shorter and the branch is
                // skipped.
                if (temp.length() == 200) {
                    CustomToast.showToast(context, "只能输入200个字!");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    feedback_edit.setText(s);
                    feedback_edit.setSelection(tempSelection);
                    feedback_txt_count.setText("200/200");
                }
            }
        });
        edit_phone.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = edit_phone.getSelectionStart();
                selectionEnd = edit_phone.getSelectionEnd();
                // Same trimming as the feedback field, at 32 characters and without a counter.
                if (temp.length() == 32) {
                    CustomToast.showToast(context, "只能输入32个字!");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    edit_phone.setText(s);
                    edit_phone.setSelection(tempSelection);
                }
            }
        });

        // Only "cilicili" hides the tabs and shows the link to published experiences; the title
        // text set in each branch is what onClick later tests for its send checks.
        if (from != null && from.equals("cilicili")) {
            tab_feed_back.setVisibility(View.GONE);
            already_publish_text.setVisibility(View.VISIBLE);
            feedback_edit.setHint(R.string.experience_desc);
            layout_txt_value.setText("写经验");
        } else if (from != null && from.equals("bilibili")) {
            help_note_rel.setVisibility(View.VISIBLE);
            layout_txt_value.setText("意见反馈");
        } else {
            tab_feed_back.setVisibility(View.VISIBLE);
            already_publish_text.setVisibility(View.GONE);
            feedback_edit.setHint(R.string.feed_back_desc);
            layout_txt_value.setText("意见反馈");
        }

        // onResume writes photos to external storage before uploading, which needs this
        // permission.
        ReadWritePermission.verifyStoragePermissions(FeedBackActivity.this);

        // Each of these views sends its clicks to onClick below.
        feedback_back.setOnClickListener(this);
        send.setOnClickListener(this);
        feed_back_submit.setOnClickListener(this);
        feed_back_history.setOnClickListener(this);
        already_publish_text.setOnClickListener(this);
    }

    /**
     * Handles tab switching, leaving the screen, opening published experiences and sending.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the published experiences with the experience extra, clears selected photos
            // and finishes every registered activity, this one included.
            case R.id.already_publish_text:
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();
                }
                Intent i1 = new Intent();
                i1.putExtra("experience", "experience");
                i1.setClass(FeedBackActivity.this, PraiseActivity.class);
                FeedBackActivity.this.startActivity(i1);
                // 销毁所有的activity
                for (int i2 = 0; i2 < PublicWay.activityList.size(); i2++) {
                    if (null != PublicWay.activityList.get(i2)) {
                        PublicWay.activityList.get(i2).finish();
                    }
                }
                break;
            case R.id.feed_back_history:
                // Requests page mLoadCount, which this tab does not reset, then shows the history
                // view and hides the submit view and help page.
                requestFeedBackHistory(mLoadCount + "");
                feed_back_submit.setTextColor(getResources().getColor(R.color.black_color));
                feed_back_submit.setBackgroundColor(getResources().getColor(R.color.white));
                feed_back_history.setTextColor(getResources().getColor(R.color.white));
                feed_back_history.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                feed_back_submit_view.setVisibility(View.GONE);
                feed_back_history_view.setVisibility(View.VISIBLE);
                help_note_rel.setVisibility(View.GONE);
                break;
            case R.id.feed_back_submit:
                feed_back_submit.setTextColor(getResources().getColor(R.color.white));
                feed_back_submit.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
                feed_back_history.setTextColor(getResources().getColor(R.color.black_color));
                feed_back_history.setBackgroundColor(getResources().getColor(R.color.white));
                feed_back_submit_view.setVisibility(View.VISIBLE);
                feed_back_history_view.setVisibility(View.GONE);
                help_note_rel.setVisibility(View.GONE);
                break;
            // Back arrow: clears the shared photo list and finishes every registered activity.
            case R.id.feedback_back:
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();
                }

                // 销毁所有的activity
                for (int i = 0; i < PublicWay.activityList.size(); i++) {
                    if (null != PublicWay.activityList.get(i)) {
                        PublicWay.activityList.get(i).finish();
                    }
                }
                break;
            case R.id.send:
                // 先判断字符串是否为空
                if (feedback_edit.getText().toString().length() == 0) {
                    // Empty text: the toast wording follows the title set in
                    // dealLogicAfterInitView, and nothing is sent.
                    if (layout_txt_value.getText().toString().equals("写经验")) {
                        CustomToast.showToast(context, "请填写服务内容!");
                    } else if (layout_txt_value.getText().toString().equals("意见反馈")) {
                        CustomToast.showToast(context, "请填写反馈内容!");
                    }
                    return;
                }

                // An experience needs at least one uploaded photo id; feedback may go without
                // photos.
                if (layout_txt_value.getText().toString().equals("写经验")) {
                    if (id1.equals("") && id2.equals("") && id3.equals("")) {
                        CustomToast.showToast(context, "请上传图片");
                        return;
                    }
                }

                // A contact must be entered in both modes.
                if (edit_phone.getText().toString().length() == 0) {
                    CustomToast.showToast(context, "请填写联系方式!");
                    return;
                }

                if (edit_phone.getText() != null
                        && feedback_edit.getText() != null) {

                    // Ids go in slot order; unused slots are empty strings.
                    String[] str = new String[]{id1, id2, id3};
                    LoggerOrder.d(TAG, "id1=" + id1 + "   id2=" + id2 + "   id3=" + id3);
                    // The endpoint follows from while the checks above follow the title, and both
                    // were set from the same value in dealLogicAfterInitView; the reply comes back
                    // through the handler.
                    if (from != null && from.equals("cilicili")) {
                        addExperience(edit_phone.getText().toString(),
                                feedback_edit.getText().toString(), str);
                    } else {
                        submitFeedBack(edit_phone.getText().toString(),
                                feedback_edit.getText().toString(), str);
                    }

                }
                break;

        }

    }

    public String getString(String text) {
        if (text == null) {
            return "";
        } else {
            for (int x = text.length() - 1; x > 0; x--) {
                text.charAt(x);
            }
            return null;
        }
    }

    /**
     * Refreshes the grid when returning from another screen such as AlbumActivity, since the picks
     * sit in the shared list.
     */
    @Override
    protected void onRestart() {
        adapter.update();
        super.onRestart();
    }

    /**
     * On every resume, up to three photos from the shared list are saved to external storage under
     * a timestamp name and uploaded with slot numbers 1 to 3. Photos already uploaded are sent
     * again, and id1 to id3 are overwritten as the replies arrive.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Bimp.tempSelectBitmap != null) {
            if (Bimp.tempSelectBitmap.size() > 0) {
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.get(0) != null) {
                    // A null path from savePhoto skips this slot's upload, leaving its earlier id
                    // in place.
                    String image1 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(0).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    LoggerOrder.d(TAG, "image1=" + image1);
                    if (image1 != null) {
                        uploadImage(image1, 1);
                    }
                }
            }
            if (Bimp.tempSelectBitmap.size() > 1) {
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.get(1) != null) {
                    String image2 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(1).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    LoggerOrder.d(TAG, "image2=" + image2);
                    if (image2 != null) {
                        uploadImage(image2, 2);
                    }
                }
            }
            if (Bimp.tempSelectBitmap.size() > 2) {
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.get(2) != null) {
                    String image3 = ImageUtils.savePhoto(Bimp.tempSelectBitmap.get(2).getBitmap(), Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    LoggerOrder.d(TAG, "image3=" + image3);
                    if (image3 != null) {
                        uploadImage(image3, 3);
                    }
                }
            }
        }
    }

    /**
     * Decoded from the add-picture drawable in setContentLayout and kept in a static field.
     */
    public static Bitmap bimap;

    /**
     * Starts the camera without an output URI, so the result carries a small bitmap in its extras.
     */
    public void photo() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case TAKE_PICTURE:
                // Accepts the photo only on RESULT_OK and while fewer than nine are chosen, so a
                // cancelled capture adds nothing. The bitmap is saved under a timestamp name and
                // added to the shared list, which onResume then uploads.
                if (Bimp.tempSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
                    String fileName = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    FileUtils.saveBitmap(bm, fileName);

                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setBitmap(bm);
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                break;
        }
    }

    /**
     * Consumes every key by returning true. In "bilibili" mode a back press reopens the help page
     * if it is hidden, and only a back press while it shows clears photos and finishes all
     * registered activities; other modes do that on the first back press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (from != null && from.equals("bilibili")) {
            if (keyCode == KeyEvent.KEYCODE_BACK && help_note_rel.getVisibility() == View.GONE) {
                help_note_rel.setVisibility(View.VISIBLE);
            } else if (keyCode == KeyEvent.KEYCODE_BACK && help_note_rel.getVisibility() == View.VISIBLE) {
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();
                }
                // 销毁所有的activity
                for (int i = 0; i < PublicWay.activityList.size(); i++) {
                    if (null != PublicWay.activityList.get(i)) {
                        PublicWay.activityList.get(i).finish();
                    }
                }
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (Bimp.tempSelectBitmap != null
                        && Bimp.tempSelectBitmap.size() > 0) {
                    Bimp.tempSelectBitmap.clear();
                }
                // 销毁所有的activity
                for (int i = 0; i < PublicWay.activityList.size(); i++) {
                    if (null != PublicWay.activityList.get(i)) {
                        PublicWay.activityList.get(i).finish();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sets up the history list: adapter over historyArrayList with a load-more footer, a vertical
     * layout and the pull handlers. Needs context, recyclerView and xRefreshView already assigned.
     */
    private void initUnDone() {
        historyAdapter = new FeedBackHistoryAdapter(historyArrayList, context);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setCustomLoadMoreView(new XRefreshViewFooter(context));
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(1000);
        // 设置是否可以上拉加载
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        historyAdapter.setOnItemClickListener(new FeedBackHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LoggerOrder.d(TAG, "view=" + view.hashCode() + "   position=" + position);
            }
        });
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the refresh indicator stops and page 1 is requested, so the reply
                // replaces every row through requestData.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        mLoadCount = 1;
                        requestFeedBackHistory(mLoadCount + "");
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSlience) {
                // After one second the page number is raised before the request, so when the reply
                // is handled mLoadCount names the page received and its rows are appended.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadCount++;
                        requestFeedBackHistory(mLoadCount + "");
                    }
                }, 1000);
            }
        });
    }

    /**
     * requestData 设置数据
     */
    public void requestData() {
        // Replaces every row in the history adapter with the latest page-1 list.
        historyAdapter.setData(historyArrayList);
    }

    /**
     * 上传图片
     *
     * @param path
     * @param num
     */
    private void uploadImage(final String path, final int num) {
        // Shows the spinner before the worker thread starts; the handler's image cases call
        // closeload. num tells which slot, 1 to 3, the upload belongs to.
        startload(loading_view, loading);
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().uploadFeedBackImage("https://www.feedback-service.example/api/artisan/img/version/1.0", handler, getUser_2().getLogin_token(), path, num);
            }
        }).start();
    }

    /**
     * 提交反馈建议
     */
    private void submitFeedBack(final String phone, final String feedContent, final String[] ids) {
        // Network call on a new worker thread; the result comes back through the handler, not as a
        // return value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().submitFeedBackData("https://www.feedback-service.example/api/artisan/system_feedback/version/1.0", handler, getUser_2().getLogin_token(), phone, feedContent, ids);
            }
        }).start();
    }

    /**
     * 提交经验参考
     */
    private void addExperience(final String phone, final String feedContent, final String[] ids) {
        // Same inputs as submitFeedBack, passed in content, ids, phone order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().addExperience("https://www.feedback-service.example/api/artisan/artisan/create_experience/version/1.0", handler, getUser_2().getLogin_token(), feedContent, ids, phone);
            }
        }).start();
    }

    /**
     * 请求反馈历史数据
     *
     * @param page 当前页
     */
    private void requestFeedBackHistory(final String page) {
        // page is the page number as a string; the reply comes through the handler, whose history
        // case uses mLoadCount to choose between replacing and appending.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().requestFeedBackHistory("https://www.feedback-service.example/api/artisan/feedback_record/version/1.0", handler, getUser_2().getLogin_token(), page);
            }
        }).start();
    }
}
