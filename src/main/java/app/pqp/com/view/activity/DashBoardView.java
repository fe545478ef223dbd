/*
 * Dashboard screen callbacks, layered on BaseView and implemented by DashBoardActivity.
 */
package app.pqp.com.view.activity;

import app.pqp.com.view.BaseView;

import java.util.List;

public interface DashBoardView extends BaseView {

    void showDashBoard(List<Void> dashboardItems);

    void showMessage(int message);

    void showProgressIndicator();
}
