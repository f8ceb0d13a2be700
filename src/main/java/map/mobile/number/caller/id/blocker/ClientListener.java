package map.mobile.number.caller.id.blocker;

public interface ClientListener {
    void onViewLoaded(FeedbackView feedbackView);

    void onLoadFailed(AdError2 adError);
}
