/*
 * Contract the presenter uses to show loading state, messages and the loaded downloads list.
 */
package app.pqp.com.view.mydownloads;

import app.pqp.com.view.BaseView;

import java.util.List;

public interface MyDownloadsView extends BaseView {
    void showMessage(int resourceId);

    void showMessage(String message);

    void showProgressIndicator(boolean show);

    void showMyDownloads(List<MyDownload> myDownloadsList);
}
