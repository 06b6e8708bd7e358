package com.torravik.library.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torravik.library.common.utils.ViewUtils;
import com.torravik.library.network.task.TaskException;
import com.torravik.library.network.task.WorkTask;
import com.torravik.library.support.inject.InjectUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base fragment of the layout-id style: the layout from inflateContentView is inflated, its
 * ViewInject fields are filled, then layoutInit runs. Tasks started through ABaseTask are
 * cancelled with the fragment.
 */
public abstract class ABaseFragment extends Fragment {

    private final Map<String, WorkTask<?, ?, ?>> mTaskMap = new HashMap<>();

    public abstract int inflateContentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(inflateContentView(), container, false);
        InjectUtility.initInjectedView(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutInit(getLayoutInflater(), savedInstanceState);
    }

    /** Runs once the layout is inflated and injected. */
    protected void layoutInit(LayoutInflater inflater, Bundle savedInstanceState) {
    }

    public AppCompatActivity getCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public void showMessage(String message) {
        ViewUtils.showMessage(getActivity(), message);
    }

    /** true makes uploadImages fail on an empty list. */
    protected boolean checkImages() {
        return true;
    }

    /**
     * Uploads the files one by one in the background and reports the upload results joined by
     * commas; an empty list succeeds with "" unless checkImages demands images.
     */
    protected void uploadImages(final List<String> files, final UploadImageCallback callback) {
        final List<String> list = files == null ? new ArrayList<>() : files;
        if (list.isEmpty() && checkImages()) {
            callback.onFailure("", "请选择图片");
            return;
        }
        new ABaseTask<Void, Void, String>("UploadImages") {
            private String mFailFile = "";

            @Override
            public String workInBackground(Void... voids) throws TaskException {
                List<String> results = new ArrayList<>();
                for (String path : list) {
                    mFailFile = path;
                    String result = callback.uploadPics(new File(path));
                    if (!TextUtils.isEmpty(result)) results.add(result);
                }
                return TextUtils.join(",", results);
            }

            @Override
            protected void onFailure(TaskException exception) {
                super.onFailure(exception);
                callback.onFailure(mFailFile, exception.getMessage());
            }

            @Override
            protected void onSuccess(String result) {
                super.onSuccess(result);
                callback.onSuccess(result);
            }
        }.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (WorkTask<?, ?, ?> task : mTaskMap.values()) task.cancel();
        mTaskMap.clear();
    }

    public interface UploadImageCallback {

        void onFailure(String file, String msg);

        /** Runs on a worker thread; returns the remote name of the uploaded file. */
        String uploadPics(File file) throws TaskException;

        void onSuccess(String result);
    }

    /**
     * A task owned by the fragment: starting one cancels the running task of the same id, and all
     * are cancelled when the fragment is destroyed.
     */
    public abstract class ABaseTask<Params, Progress, Result> extends WorkTask<Params, Progress, Result> {

        private final String mTaskId;

        public ABaseTask(String taskId) {
            mTaskId = taskId;
            WorkTask<?, ?, ?> old = mTaskMap.put(taskId, this);
            if (old != null) old.cancel();
        }

        @Override
        protected void onFinished() {
            super.onFinished();
            if (mTaskMap.get(mTaskId) == this) mTaskMap.remove(mTaskId);
        }
    }
}
