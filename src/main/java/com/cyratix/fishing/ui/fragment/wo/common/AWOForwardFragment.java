/*
 * Reassigns a work order to another staff member with a reason. The staff picker is set up with
 * divideId. On submit, the chosen staff member is checked first and then the reason. Task then
 * passes the order id, taskId, the chosen staff id and name, and the reason to the subclass's
 * submit. On success, a message is shown and finishWOResponse is called with instId, or "" when it
 * is absent. The loader is shown in onPrepare and hidden in onFinished.
 */
package com.cyratix.fishing.ui.fragment.wo.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.cyratix.fishing.R;
import com.cyratix.fishing.bean.widget.SelectItem;
import com.cyratix.fishing.helper.compat.AppToolbarCompat;
import com.cyratix.fishing.helper.compat.CommonCompat;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.cyratix.fishing.widget.wo.WOFormStaffSelectView;
import com.torravik.common.helper.load.SimpleUiLoadAction;
import com.torravik.common.helper.load.UiLoadAction;
import com.torravik.library.network.task.TaskException;
import com.torravik.library.network.task.WorkTask;
import com.torravik.library.support.inject.ViewInject;
import com.torravik.library.ui.fragment.ABaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AWOForwardFragment extends ABaseFragment {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_wo_forward;
    }

    @ViewInject(id = R.id.edit_people)
    WOFormStaffSelectView select;

    @ViewInject(id = R.id.edit_reason)
    FormMultiInput input;

    @ViewInject(id = R.id.btn_submit)
    FormSubmitBtn submitBtn;

    /**
     * id, taskId, instId and divideId come from the fragment arguments and stay null if there are
     * no arguments.
     */
    private String id;

    private String taskId;

    private String instId;

    private String divideId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            taskId = getArguments().getString("taskId");
            instId = getArguments().getString("instId");
            divideId = getArguments().getString("divideId");
        }
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        super.layoutInit(inflater, savedInstanceState);
        AppToolbarCompat.INSTANCE.showTitle(this, "转派工单");
        loadAction = new SimpleUiLoadAction(getCompatActivity());
        // divideId is passed to the staff picker together with this fragment.
        select.initEvent(this, divideId);
        submitBtn.registerCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SelectItem item = select.getSelectValue();
                String reason = input.getInputValue();
                // A missing staff choice is reported before an empty reason; either one stops the
                // submit before any task starts.
                if (item == null) {
                    showMessage("请选择转派人");
                    return null;
                }
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请填写转派原因");
                    return null;
                }

                // This local id shadows the field id, so the order id below has to be reached
                // through AWOForwardFragment.this.
                String id = item.getValue();
                String name = item.getName();

                // The argument order matches submit: order id, taskId, staff id, staff name,
                // reason.
                new Task().execute(AWOForwardFragment.this.id, taskId, id, name, reason);

                return null;
            }
        });
    }


    /**
     * Shows the loader itself in onPrepare, so the loader appears only once validation has passed.
     */
    class Task extends WorkTask<String, Void, JSONObject> {
        @Override
        protected void onPrepare() {
            super.onPrepare();
            loadAction.show("");
        }

        @Override
        public JSONObject workInBackground(String... params) throws TaskException {
            return submit(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        protected void onFailure(TaskException exception) {
            super.onFailure(exception);
            // Shows the failure message; the loader is still hidden by onFinished.
            showMessage(exception.getMessage());
        }

        @Override
        protected void onSuccess(JSONObject data) {
            super.onSuccess(data);
            if (getActivity() != null) {
                showMessage("操作成功");
                // A null instId is replaced by an empty string before it is handed to
                // finishWOResponse. An argument bundle without "instId" therefore still finishes
                // the response.
                String inst = instId == null ? "" : instId;
                CommonCompat.INSTANCE.finishWOResponse(AWOForwardFragment.this, inst);
            }
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            // Runs after success or failure alike, so the loader never stays on after the request
            // ends.
            loadAction.hide();
        }
    }

    private UiLoadAction loadAction;

    /**
     * Runs on the background thread; a TaskException thrown here reaches onFailure and shows its
     * message.
     */
    protected abstract JSONObject submit(String id, String taskId, String staffId, String name, String reason) throws TaskException;

}
