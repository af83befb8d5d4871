/*
 * Runs one ECP request on an AsyncTask background thread and hands the outcome to a QueryCallback.
 * doInBackground keeps the first QueryType in the query field, sends the request and casts the
 * parsed reply by type. onPostExecute runs on the UI thread and calls onError when the result
 * holds an exception, otherwise onResult when it holds a value. Query types outside the three
 * handled ones send the request but produce no result, so neither callback fires; the same happens
 * on cancellation or with no parameter.
 */
package com.aldenex.smart.tv.remote.control.apps.RokuRemote.h;

import android.os.AsyncTask;

import c.b.b.EcpRequest;

import com.aldenex.smart.tv.remote.control.apps.RokuRemote.device.RokuDevice;
import com.aldenex.smart.tv.remote.control.apps.RokuRemote.f.QueryType;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class QueryTask extends AsyncTask<QueryType, Void, QueryTask.QueryResult>
{
    private QueryCallback listener;

    private QueryType query;
    private EcpRequest remoteClient;

    public QueryTask(EcpRequest remoteClient, QueryCallback listener)
    {
        this.remoteClient = remoteClient;
        this.setListener(listener);
    }

    @Override
    protected void onPreExecute()
    {
    }

    @Override
    protected QueryResult doInBackground(QueryType... params)
    {
        if (this.isCancelled() || params == null || params.length <= 0)
            return null;

        QueryType type = params[0];
        // Stored because onPostExecute receives only the result and still needs the type for
        // onError.
        query = type;
        QueryResult queryResult = null;

        try
        {
            // Each query type casts the value from remoteClient.send().parse() to the type it expects. A
            // mismatch throws ClassCastException, which is caught below.
            if (type.equals(QueryType.query_active_app))
            {
                List apps = (List) remoteClient.send().parse();
                queryResult = new QueryResult(apps);
            }
            else if (type.equals(QueryType.query_device_info))
            {
                RokuDevice device = RokuDevice.Companion.fromDevice((c.b.c.Device) remoteClient.send().parse());
                queryResult = new QueryResult(device);
            }
            else if (type.equals(QueryType.query_icon))
            {
                ByteArrayOutputStream outputStream = (ByteArrayOutputStream) remoteClient.send().parse();
                byte[] bytes = outputStream.toByteArray();

                queryResult = new QueryResult(bytes);
            }
            else
            {
                // The reply is discarded and queryResult stays null.
                remoteClient.send();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            queryResult = new QueryResult(e);
        }

        return queryResult;
    }

    @Override
    protected void onCancelled(QueryResult result)
    {
    }

    @Override
    protected void onPostExecute(QueryResult result)
    {
        if (result != null && listener != null)
        {
            if (result.exception != null)
                listener.onError(query, result);
            else if (result.value != null)
            {
                listener.onResult(result);
            }
        }
    }

    void setListener(QueryCallback listener) {
        this.listener = listener;
    }

    /**
     * Holds either a value or an exception, depending on which constructor ran. Overloads resolve
     * on the static type, so an Exception-typed argument always selects the exception constructor.
     */
    public static class QueryResult
    {
        public Object value;
        public Exception exception;

        public QueryResult(Object value)
        {
            this.value = value;
        }

        public QueryResult(Exception e)
        {
            this.exception = e;
        }
    }
}
