package app.callback;

import androidx.annotation.NonNull;

/**
 * 结果回调接口
 */
public interface ResultCallback {

    /**
     * 当进度有变化时回调
     *
     * @param progress 进度
     */
    void onProgress(@NonNull String progress);

    /**
     * 当结果返回时回调
     *
     * @param result 结果
     */
    void onResult(@NonNull String result);

    /**
     * 当出现错误时回调
     *
     * @param msg 错误信息
     */
    void onError(@NonNull String msg);

    /**
     * 当结束时回调
     */
    void onComplete();
}
