/*
 * Abstract callback pair; each AdLoader.load calls one of the two methods, never both.
 */
package com.a.videos;

/**
 * Receives one AdLoader result on the main thread: the page, or the error that stopped it.
 */
public abstract class VideosSubscriber {

    public abstract void onNext(Object o);

    public abstract void onError(Throwable e);
}
