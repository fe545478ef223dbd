package app.pqp.com.presenter;

import app.pqp.com.R;
import app.pqp.com.application.PQPApplication;
import app.pqp.com.model.HierarchyReq;
import app.pqp.com.model.HierarchyResponse;
import app.pqp.com.network.PQPService;
import app.pqp.com.view.activity.HierarchyView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class HierarchyPresenter implements BasePresenter<HierarchyView> {

    private HierarchyView hierarchyView;
    private Subscription subscription;
    private HierarchyResponse hierarchyResponse;

    @Override
    public void attachView(HierarchyView view) {
        hierarchyView = view;
    }

    @Override
    public void detachView() {
        hierarchyView = null;
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Fetches one level. The request goes back inside the response, since the view reads the
     * level's selections from it.
     */
    public void getHierarchy(final HierarchyReq hierarchyReq) {
        hierarchyView.showProgressIndicator(true);
        final PQPApplication application = PQPApplication.get(hierarchyView.getContext());
        final PQPService service = application.getPQPService();

        subscription = service.getHierarchy(hierarchyReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<HierarchyResponse>() {
                    @Override
                    public void onCompleted() {
                        hierarchyView.showProgressIndicator(false);
                        if (!hierarchyResponse.getHirarchyData().isEmpty()) {
                            hierarchyResponse.setHierarchyReq(hierarchyReq);
                            hierarchyView.showHierarchy(hierarchyResponse);
                        } else {
                            hierarchyView.showMessage(hierarchyResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hierarchyView.showProgressIndicator(false);
                        hierarchyView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(HierarchyResponse response) {
                        hierarchyResponse = response;
                    }
                });
    }
}
