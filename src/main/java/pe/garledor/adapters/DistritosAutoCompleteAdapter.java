/*
 * Gives an AutoCompleteTextView district suggestions fetched from the backend as the user types.
 * The filter does no background work: publishResults, on the UI thread, empties or creates
 * resultadosList and calls autocomplete2. autocomplete2 queues a Volley GET whose response appends
 * Distrito rows to that same list and notifies the adapter. getCount and getItem read the list
 * directly, so the list must exist before any row is shown.
 */
package pe.garledor.adapters;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pe.garledor.helpers.VolleyApplication;
import pe.garledor.objetos.Distrito;
import pe.garledor.pickapplication.utilities.Rlog;
import pe.garledor.sessions.SessionManager;

public class DistritosAutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {


    /**
     * Session used only to read the token appended as a query parameter in autocomplete2.
     */
    SessionManager ses;

    /**
     * The URL-encoded query text is appended as the last path segment; for example "San Isidro"
     * becomes ".../consultarDistrito/San+Isidro" because URLEncoder uses form encoding.
     */
    private static String URL_CONSULTA_DISTRITO = "https://mobile.backend.example/app/api/rest/distrito/consultarDistrito/";
    /**
     * Null until the first non-null constraint reaches publishResults; after that it is cleared
     * and refilled in place rather than replaced.
     */
    public ArrayList<Distrito> resultadosList ;

    public DistritosAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        ses = new SessionManager(context);
    }

    /**
     * While resultadosList is still null, size() throws and the catch leaves the count at 0, so
     * the view shows no rows.
     */
    @Override
    public int getCount() {
        int contador = 0;
        try {
            contador = resultadosList.size();
        } catch (Exception e) {

        }
        return contador;
    }

    /**
     * Falls back to a fixed connection-problem text when the list is null or the index is outside
     * it; otherwise the row is Distrito.toString().
     */
    @Override
    public String getItem(int index) {
        String objeto = "Problemas con la conexi\u00f3n";
        try {
            objeto = resultadosList.get(index).toString();
        } catch (Exception e) {
        }

        return objeto;
    }

    /**
     * A new Filter is built on each call, but every instance works on the adapter's shared
     * resultadosList.
     */
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The list is only changed on the UI thread, in publishResults
                return new FilterResults();
            }

            // A null constraint skips the request, so the else branch below invalidates the data
            // set.
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if(constraint != null){
                    // Retrieve the autocomplete results.
                    if(resultadosList == null){
                        // First query: the list is created before autocomplete2 so that onResponse
                        // has a list to add to.
                        resultadosList = new ArrayList<Distrito>();
                        notifyDataSetChanged();
                        autocomplete2(constraint.toString());
                    } else {
                        resultadosList.clear();
                        autocomplete2(constraint.toString());
                    }
                    // Assign the data to the FilterResults
                    results.values = resultadosList;
                    // The request is only queued at this point, so the count read here does not
                    // yet include the new rows; onResponse adds them later and notifies the
                    // adapter itself.
                    results.count = resultadosList.size();
                }
                // If results is null or its count is 0, the view is told the data is invalid
                // instead of changed.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                }
                else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Blocking variant that downloads and parses on the calling thread and returns a new list
     * instead of filling resultadosList.
     */
    private ArrayList<Distrito> autocomplete(String input) {
        ArrayList<Distrito> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(URL_CONSULTA_DISTRITO);
            // The input is URL-encoded as UTF-8 and then used as the last segment of the path.
            sb.append(URLEncoder.encode(input, "utf8"));
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection)url.openConnection();
            // The response is read with the platform default charset in 1024-char chunks until
            // read returns -1.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            Log.e("Autocomplete", "Error processing Places API URL", e);
            // On a URL or connection error the method returns null, not an empty list.
            return resultList;
        } catch (IOException e) {
            Log.e("Autocomplete", "Error connecting to Places API", e);
            return resultList;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Parsing expects an object whose "data" array holds items with "nombre" and "id" string
        // fields.
        try {
            // Create a JSON object hierarchy from the results
            JSONArray predsJsonArray = new JSONObject(jsonResults.toString()).getJSONArray("data");
            // Extract the districts from the results
            resultList = new ArrayList<Distrito>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                // If an item lacks a field, the JSONException ends the loop and the items parsed
                // so far are returned; if the outer object fails to parse, the result stays null.
                String nombre = predsJsonArray.getJSONObject(i).getString("nombre");
                String id = predsJsonArray.getJSONObject(i).getString("id");
                resultList.add(new Distrito(nombre,id));
            }
        } catch (JSONException e) {
            Rlog.i("Autocomplete","Cannot process JSON results");
        }

        return resultList;
    }


    /* METODO CON VOLLEY */

    private void autocomplete2(String place){
        // If UTF-8 encoding fails, input stays empty and the request goes to the bare base URL.
        String input = "";
        try {
            input = URLEncoder.encode(place, "utf-8");
            Rlog.i("valor de input",""+ input);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Requests queued earlier under the tag "jreq" are cancelled before the new request is
        // added under that same tag. Responses from older queries therefore do not append into the
        // freshly cleared list.
        VolleyApplication.getInstance().cancelPendingRequests("jreq");

        // This backend answer uses the keys "distrito_nombre" and "distrito_id", which differ from
        // the keys parsed in autocomplete.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                URL_CONSULTA_DISTRITO+input+"?token="+ses.getToken(),null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray predsJsonArray = response.getJSONArray("data");
                    // Extract the districts from the results

                    for (int i = 0; i < predsJsonArray.length(); i++) {
                        resultadosList.add(new Distrito(predsJsonArray.getJSONObject(i).getString("distrito_nombre"),predsJsonArray.getJSONObject(i).getString("distrito_id")));
                    }
                    // An empty "data" array leads to notifyDataSetInvalidated, so the dropdown
                    // shows nothing.
                    if(resultadosList != null && resultadosList.size() > 0){
                        notifyDataSetChanged();
                    }
                    else {
                        notifyDataSetInvalidated();
                    }
                } catch (Exception e) {
                    // Parse failure: the rows already read are shown
                    notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // Adding request to request queue
        VolleyApplication.getInstance().addToRequestQueue(jsonObjReq, "jreq");

    }

}
