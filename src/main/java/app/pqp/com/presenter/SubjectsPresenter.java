/*
 * Loads one page of subjects for an exam type and paper and shows them on the attached view, with
 * a progress indicator while the request runs. The request runs on the application's default
 * scheduler. onNext keeps the single result in subjectsResp, and onCompleted acts on it on the
 * main thread. attachView must come first, because getSubjects reads the view's context.
 * detachView drops the view and unsubscribes.
 */
package app.pqp.com.presenter;

import app.pqp.com.R;
import app.pqp.com.application.PQPApplication;
import app.pqp.com.model.SubjectsResp;
import app.pqp.com.network.PQPService;
import app.pqp.com.util.Logger;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.activity.SubjectsView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SubjectsPresenter implements BasePresenter<SubjectsView> {

    private SubjectsView subjectsView;
    // Every page request in flight, so that detachView stops them all
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private SubjectsResp subjectsResp;

    @Override
    public void attachView(SubjectsView view) {
        subjectsView = view;
    }

    @Override
    public void detachView() {
        subjectsView = null;
        subscriptions.clear();
    }

    /**
     * The page number is sent as text, so page 2 becomes "2". The progress indicator is hidden in
     * both onCompleted and onError. If detachView unsubscribes first, neither callback runs.
     */
    public void getSubjects(String typeId,String paperId,int page) {
        subjectsView.showProgressIndicator(true);
        final PQPApplication application = PQPApplication.get(subjectsView.getContext());
        final PQPService service = application.getPQPService();

        Logger.e("get subjects "+typeId+","+paperId+","+page);
        String uid = Utilities.getDeviceUniqueId(subjectsView.getContext());
        subscriptions.add(service.getSubjects(uid,typeId,paperId,String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<SubjectsResp>() {
                    @Override
                    public void onCompleted() {
                        subjectsView.showProgressIndicator(false);
                        // An empty subject list shows the server's message instead of the list.
                        if (!subjectsResp.getSubjects().isEmpty()) {
                            subjectsView.showSubjects(subjectsResp);
                        } else {
                            subjectsView.showMessage(subjectsResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        subjectsView.showProgressIndicator(false);
                        subjectsView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(SubjectsResp response) {
                        subjectsResp = response;
                    }
                }));
    }
}
