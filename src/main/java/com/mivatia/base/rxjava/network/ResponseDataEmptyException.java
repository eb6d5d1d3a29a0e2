package com.mivatia.base.rxjava.network;

/**
 * Signals that a response carried no usable data, which handError turns into handleResult(null).
 */
public class ResponseDataEmptyException extends Exception{
}
