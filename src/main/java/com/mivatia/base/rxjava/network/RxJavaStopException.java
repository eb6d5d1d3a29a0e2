package com.mivatia.base.rxjava.network;

/**
 * Signals that a stream should end quietly, since handError returns without toasting or calling
 * handleException.
 */
public class RxJavaStopException extends Exception{
}
