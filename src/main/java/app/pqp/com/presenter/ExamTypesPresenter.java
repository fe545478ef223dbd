package app.pqp.com.presenter;

import app.pqp.com.R;
import app.pqp.com.application.PQPApplication;
import app.pqp.com.model.ExamTypesResp;
import app.pqp.com.network.PQPService;
import app.pqp.com.util.Utilities;
import app.pqp.com.view.activity.ExamTypesView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExamTypesPresenter implements BasePresenter<ExamTypesView> {

    private ExamTypesView examTypesView;
    private Subscription subscription;
    private ExamTypesResp examTypesResp;

    @Override
    public void attachView(ExamTypesView view) {
        examTypesView = view;
    }

    @Override
    public void detachView() {
        examTypesView = null;
        if (subscription != null) subscription.unsubscribe();
    }

    public void loadExamTypes(String catId) {
        examTypesView.showProgressIndicator();
        final PQPApplication application = PQPApplication.get(examTypesView.getContext());
        final PQPService service = application.getPQPService();

        String uid = Utilities.getDeviceUniqueId(examTypesView.getContext());
        subscription = service.getExamTypes(uid, catId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.defaultSubscribeScheduler())
                .subscribe(new Subscriber<ExamTypesResp>() {
                    @Override
                    public void onCompleted() {
                        if (!examTypesResp.getExamTypes().isEmpty()) {
                            examTypesView.showExamTypes(examTypesResp.getExamTypes());
                        } else {
                            examTypesView.showMessage(examTypesResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        examTypesView.showMessage(R.string.error_loading_exam_types);
                    }

                    @Override
                    public void onNext(ExamTypesResp response) {
                        examTypesResp = response;
                    }
                });
    }
}
