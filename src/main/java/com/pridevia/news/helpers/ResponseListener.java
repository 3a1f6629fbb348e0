package com.pridevia.news.helpers;

public abstract class ResponseListener<T> {
    public void onLoaded(T result) {
    }

    public void onFailed() {
    }

    public void onSuccess(T result) {
    }

    public void onError() {
    }

    public void onResponse(T result) {
    }

    public void onNetworkError() {
    }
}
