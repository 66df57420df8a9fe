/*
 * Downloads a remote list file on a background thread and keeps a trimmed part of each line in a
 * list. doInBackground probes the server, requires HTTP 200, then reads line by line, cutting each
 * line as the loop comment shows. It returns "OK", "Error" or "NO", and getdatabaselist hands the
 * list to the caller after the task finishes.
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

public class ConnectServerOnlineList extends AsyncTask<String, String, String> {
    private String TAG = "Test_ADS";
    private ArrayList<String> DATABASE_LIST;

    @Override
    protected String doInBackground(String... strings) {
        // Remains "NO" on a malformed URL or a non-200 response; "Error" means the probe or an I/O
        // step failed.
        String conn_status = "NO"; //NO=ไม่สำเร็จ , OK=สำเร็จ
        DATABASE_LIST = new ArrayList<>(); //Init

        try {
            URL url = new URL("http://www.appdata.example/lotto/online_list.txt");

            if(isConnectedToServer(url)) { //เช็คเชื่อมต่อ
                HttpURLConnection connect =
                        (HttpURLConnection) url.openConnection();

                if (connect.getResponseCode() == HttpURLConnection.HTTP_OK) { //เชื่อต่อสำเร็จ

                    BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));

                    String line;

                    // A line shorter than 2 characters, such as a blank one, gives an empty entry.
                    // Example: "a;;b;;xyz12" becomes "xyz".
                    while ((line = reader.readLine()) != null) {
                        // drop the last two characters and everything up to the last ";;"
                        String line2 = line.substring(0, Math.max(line.length() - 2, 0)).replaceAll(".*;;","");
                        // Entries keep file order and may be empty strings, because blank results
                        // are not filtered out.
                        DATABASE_LIST.add(line2);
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
     * Opens and immediately disconnects a connection with a 5000 ms connect timeout; any
     * exception, such as a timeout or a non-HTTP connection, returns false.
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
    public ArrayList<String> getdatabaselist() {
        return DATABASE_LIST;
    }

}
