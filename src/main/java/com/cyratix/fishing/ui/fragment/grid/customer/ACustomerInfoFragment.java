/*
 * Shows a read-only customer detail screen. layoutInit starts a background Task that fetches
 * customer info for the "uid" argument. When the fetch succeeds, onSuccess stores the JSON and
 * lays out the rows that a subclass returns from createRows. Each RowInfo becomes an inflated row
 * that shows the JSON value under its key, and each RowDivider becomes a divider view. Both are
 * appended in list order to infoContainer.
 */
package com.cyratix.fishing.ui.fragment.grid.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyratix.fishing.R;
import com.cyratix.fishing.component.sdk.FishingSDK;
import com.torravik.library.network.task.TaskException;
import com.torravik.library.support.inject.ViewInject;
import com.torravik.library.ui.fragment.ABaseFragment;
import com.torravik.library.ui.fragment.adapter.ABasicItemView;

import java.io.Serializable;
import java.util.List;

public abstract class ACustomerInfoFragment extends ABaseFragment {

    @ViewInject(id = R.id.lay_info)
    LinearLayout infoContainer;

    @Override
    public int inflateContentView() {
        return R.layout.customer_tab_info;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        super.layoutInit(inflater, savedInstanceState);
        // The uid is read as a Serializable and joined with "". A missing key therefore becomes
        // the text "null" instead of a null parameter.
        new Task().execute(getArguments().getSerializable("uid") + "");
    }

    class Task extends ABaseTask<String, Void, JSONObject> {
        public Task() {
            super("UserInfo");
        }

        @Override
        public JSONObject workInBackground(String... params) throws TaskException {
            return FishingSDK.getInstance().customerInfo(params[0]);
        }

        @Override
        protected void onSuccess(JSONObject data) {
            super.onSuccess(data);
            // mData has to be set before the rows are built, because every RowInfo reads its
            // content from it while it is being bound.
            mData = data;
            showRows(createRows());
        }
    }

    /**
     * Null until the fetch succeeds; readXPathValue catches any error from reading it and falls
     * back to the placeholder text.
     */
    private JSONObject mData;

    protected class Row {
        protected Row() {
        }
    }


    /**
     * xpath is used directly as a top-level key of mData, not as a path expression. An icon of -1
     * means the row has no icon.
     */
    public class RowInfo extends Row implements Serializable {
        int icon;
        String title;
        String xpath;

        protected RowInfo() {
        }
    }

    public class RowDivider extends Row {
        protected RowDivider() {
        }
    }


    protected abstract List<Row> createRows();


    private void showRows(List<Row> rows) {
        // If the fragment has detached by the time the task finishes, nothing is added.
        if (getActivity() == null)
            return;
        for (int i = 0; i < rows.size(); i++) {
            Row object = rows.get(i);

            // Rows of neither type are skipped without adding a view.
            if (object instanceof RowDivider) {
                addView(View.inflate(getCompatActivity(), R.layout.customer_tab_info_row_divider, null));
                continue;
            }
            if (object instanceof RowInfo) {
                RowInfo row = (RowInfo) object;

                // A new item view is inflated and bound for every row; there is no recycling.
                RowItemView itemViewControl = new RowItemView();
                itemViewControl.onBindData(itemViewControl.getConvertView(), row, i);
                addView(itemViewControl.getConvertView());
                continue;
            }
        }
    }

    class RowItemView extends ABasicItemView<RowInfo> {

        RowItemView() {
            // The row layout is inflated here, and onBindView is called on it before any
            // onBindData call.
            super(getCompatActivity(), View.inflate(getActivity(), R.layout.customer_tab_info_row_info, null));
            onBindView(getConvertView());
        }

        @ViewInject(id = R.id.icon)
        ImageView icon;

        @ViewInject(id = R.id.title)
        TextView title;

        @ViewInject(id = R.id.content)
        TextView content;

        @Override
        public void onBindData(View itemView, RowInfo item, int pos) {
            // INVISIBLE rather than GONE keeps the icon's space, so titles line up with the rows
            // that do have icons.
            if (item.icon == -1) {
                icon.setVisibility(View.INVISIBLE);
            } else {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(item.icon);
            }
            title.setText(item.title);
            content.setText(readXPathValue(item.xpath));
        }

    }

    private void addView(View view) {
        if (view != null) {
            infoContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Returns the string stored under the key when it is present and non-empty. A missing key, an
     * empty value, or any exception (for example, when mData is still null) gives the placeholder
     * text instead.
     */
    private String readXPathValue(String xpath) {
        try {
            if (mData.containsKey(xpath) && !TextUtils.isEmpty(mData.getString(xpath))) {
                return mData.getString(xpath);
            }
        } catch (Exception e) {
        }

        return "暂无";
    }


    /**
     * Subclasses build their createRows list with this helper and newRowDivider. A title with key
     * "phone" and icon -1 gives a row that shows mData's "phone" string and no icon.
     */
    protected RowInfo newRow(String title, String xpath, int icon) {
        RowInfo row = new RowInfo();
        row.title = title;
        row.xpath = xpath;
        row.icon = icon;
        return row;
    }

    protected RowDivider newRowDivider() {
        RowDivider divider = new RowDivider();
        return divider;
    }

}
