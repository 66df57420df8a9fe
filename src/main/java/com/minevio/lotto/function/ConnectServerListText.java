/*
 * Downloads a remote text file on a background thread and keeps each line, unchanged, in a list.
 * doInBackground first probes the server, then checks for HTTP 200, then reads the lines,
 * returning "OK", "Error" or "NO". A caller reads the lines with getdatabaselisttext once the task
 * has finished.
 */
package com.minevio.lotto.function;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class ConnectServerListText extends AsyncTask<String, String, String> {

    /**
     * Replaced by a fresh list on each run; null until doInBackground starts.
     */
    private ArrayList<String> DATABASE_LIST;

    @Override
    protected String doInBackground(String... strings) {
        // Stays "NO" when the URL is malformed or the response code is not 200.
        String conn_status = "NO"; //NO=ไม่สำเร็จ , OK=สำเร็จ

        DATABASE_LIST = new ArrayList<>(); //Init

        try {
            URL url = new URL("https://www.appdata.example/lotto/listurl.txt");

            if(isConnectedToServer(url)) { //เช็คเชื่อมต่อ
                HttpURLConnection connect =
                        (HttpURLConnection) url.openConnection();

                if (connect.getResponseCode() == HttpURLConnection.HTTP_OK) { //เชื่อต่อสำเร็จ

                    // Reads through url.openStream(), which is a connection separate from connect;
                    // connect was used only for the response code.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));

                    String line;
                    while ((line = reader.readLine()) != null) {
                        DATABASE_LIST.add(line);
                    }
                    reader.close();
                    conn_status = "OK";
                }
            }else{
                //no internet / don't connect to url
                conn_status = "Error";
            }
        } catch (MalformedURLException e1) { /*ERROR*/
            e1.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
            conn_status = "Error";
        }
        return conn_status;
    }

    /**
     * Any exception, including a connect timeout after 5000 ms, yields false.
     */
    private boolean isConnectedToServer(URL url) {
        try {
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.connect();
            ((HttpURLConnection) urlConnection).disconnect();
            return true;
        } catch (Exception e) {
           return false;
        }
    }
    //Send List text File to Activity
    public ArrayList<String> getdatabaselisttext() {
        return DATABASE_LIST;
    }

}
