/*
 * Callbacks for the hierarchy screen: toggling progress, showing messages by text or resource id,
 * and showing one fetched level.
 */
package app.pqp.com.view.activity;

import app.pqp.com.model.HierarchyResponse;
import app.pqp.com.view.BaseView;

public interface HierarchyView extends BaseView {
    void showProgressIndicator(boolean flag);

    void showMessage(String message);

    void showMessage(int messageId);

    void showHierarchy(HierarchyResponse hierarchyResponse);
}
