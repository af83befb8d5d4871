/*
 * Receives QueryTask outcomes: onResult for a value, and onError with the query type for a caught
 * exception.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.h;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.QueryType;

public abstract class QueryCallback
{
    public abstract void onResult(QueryTask.QueryResult result);
    public abstract void onError(QueryType query, QueryTask.QueryResult result);
}
