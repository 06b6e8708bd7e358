/*
 * Lets a user apply for a work-order delay by entering a number of days, a reason, and images. On
 * submit, both text fields are checked, a loader is shown, and the selected images go through
 * uploadImages. After a successful upload, Task passes the order id, the upload result, the
 * reason, the days and the instance id to the subclass's submit on a background thread. A
 * successful submit shows a message and hands off to CommonCompat.finishWOApproveAction. The
 * static check helper separately asks the server, through checkDistributeIsClosed, whether to
 * proceed, and runs its callback only when the reply says yes.
 */
package com.cyratix.fishing.ui.fragment.wo.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.cyratix.fishing.R;
import com.cyratix.fishing.component.sdk.FishingSDK;
import com.cyratix.fishing.helper.compat.AppToolbarCompat;
import com.cyratix.fishing.helper.compat.CommonCompat;
import com.cyratix.fishing.widget.form.FormImageSelect;
import com.cyratix.fishing.widget.form.FormInputItem;
import com.cyratix.fishing.widget.form.FormMultiInput;
import com.cyratix.fishing.widget.form.FormSubmitBtn;
import com.torravik.common.helper.load.SimpleUiLoadAction;
import com.torravik.common.helper.load.UiLoadAction;
import com.torravik.library.common.utils.ViewUtils;
import com.torravik.library.network.task.TaskException;
import com.torravik.library.network.task.WorkTask;
import com.torravik.library.support.inject.ViewInject;
import com.torravik.library.ui.fragment.ABaseFragment;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AWODelayFragment extends ABaseFragment {

    @Override
    public int inflateContentView() {
        return R.layout.fragment_wo_delay;
    }

    @ViewInject(id = R.id.edit_delay)
    FormInputItem edit_delay;

    @ViewInject(id = R.id.edit_reason)
    FormMultiInput edit_reason;

    @ViewInject(id = R.id.edit_img)
    FormImageSelect select;

    @ViewInject(id = R.id.btn_submit)
    FormSubmitBtn submitBtn;

    /**
     * Filled from the fragment arguments in onCreate; they stay null if there are no arguments.
     */
    private String id;
    private String taskId;
    private String instId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            instId = getArguments().getString("instId");
            taskId = getArguments().getString("taskId");
        }
    }

    /**
     * Gives subclasses access to taskId. Task does not send taskId to submit itself.
     */
    protected String getTaskId() {
        return taskId;
    }

    @Override
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
        super.layoutInit(inflater, savedInstanceState);
        AppToolbarCompat.INSTANCE.showTitle(this, "申请延期");
        // The loader has to exist before the submit callback below can show it.
        loadAction = new SimpleUiLoadAction(getCompatActivity());
        // Picker results reach the selector only through the forwarding in onActivityResult below.
        select.initImage(1111, 9, new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return AWODelayFragment.this;
            }
        });
        submitBtn.registerCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                String delay = edit_delay.getInputValue();
                String reason = edit_reason.getInputValue();
                // Days are checked before the reason. Each failure shows a message and returns
                // before the loader is shown.
                if (TextUtils.isEmpty(delay)) {
                    showMessage("请填写延期天数");
                    return null;
                }
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请填写延期原因");
                    return null;
                }

                List<String> list = select.getSelectImage();
                loadAction.show("");
                // The callback's uploadPics uploads one file through FishingSDK. onSuccess gets a
                // single result string, which becomes the file argument of submit. An upload
                // failure shows its message and hides the loader.
                uploadImages(list, new ABaseFragment.UploadImageCallback() {
                    @Override
                    public void onFailure(String file, String msg) {
                        showMessage(msg);
                        loadAction.hide();
                    }

                    @Override
                    public String uploadPics(File file) throws TaskException {
                        return FishingSDK.getInstance().uploadPics(file);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Task starts only if the fragment is still attached after the upload.
                        if (getActivity() != null) {
                            new Task().
                                    execute(id, result, reason, delay, instId);
                        }
                    }
                });

                return null;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the image selector receives the results of the picker it launched.
        select.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean checkImages() {
        return false;
    }

    /**
     * The argument order matches Task's execute call: order id, upload result, reason, delay days,
     * instance id.
     */
    protected abstract JSONObject submit(String id, String file, String reason, String delay, String inst) throws TaskException;

    class Task extends ABaseTask<String, Void, JSONObject> {
        public Task() {
            super("Task");
        }

        @Override
        public JSONObject workInBackground(String... params) throws TaskException {
            // These indices depend on the order of the execute arguments in the submit callback.
            return submit(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        protected void onFailure(TaskException exception) {
            super.onFailure(exception);
            showMessage(exception.getMessage());
        }

        @Override
        protected void onSuccess(JSONObject data) {
            super.onSuccess(data);
            if (getActivity() != null) {
                showMessage("操作成功");
                // instId is passed as read from the arguments and can be null here.
                CommonCompat.INSTANCE.finishWOApproveAction(AWODelayFragment.this, instId);
            }
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            // Runs after either success or failure, so the loader is hidden in both cases.
            loadAction.hide();
        }
    }

    private UiLoadAction loadAction;

    /**
     * Needs no fragment instance. It shows the given loader and calls checkDistributeIsClosed(id,
     * type) in the background. callback.onChecked runs only if the reply has a "value" flag that
     * is true; false or absent shows a waiting message. A null reply only hides the loader.
     */
    public static void check(final Context context, final UiLoadAction loadAction, final String id, final String type, final DelayCheckCallback callback) {
        new WorkTask<Void, Void, JSONObject>() {

            @Override
            protected void onPrepare() {
                super.onPrepare();
                loadAction.show("");
            }

            @Override
            public JSONObject workInBackground(Void... voids) throws TaskException {
                return FishingSDK.getInstance().checkDistributeIsClosed(id, type);
            }

            @Override
            protected void onFailure(TaskException exception) {
                super.onFailure(exception);
                ViewUtils.showMessage(context, exception.getMessage());
                loadAction.hide();
            }

            @Override
            protected void onSuccess(JSONObject data) {
                super.onSuccess(data);
                loadAction.hide();
                if (data != null) {
                    // containsKey is checked first because getBooleanValue returns a primitive, so
                    // a missing flag reads as false rather than null.
                    if (data.containsKey("value") && data.getBooleanValue("value")) {
                        callback.onChecked();
                    } else {
                        ViewUtils.showMessage(context, "审批中，请等待");
                    }
                }
            }
        }.execute();
    }

    public interface DelayCheckCallback {
        void onChecked();
    }
}
