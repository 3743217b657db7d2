/*
 * Downloads a PDF invoice from the URL in the launching Intent and shows it in a PDFView, and lets
 * the user forward the invoice to an email screen. onCreate binds the views, reads the "pdf_url"
 * and "invoice_id" extras, sets up the title bar and then starts an AsyncTask. The task makes an
 * HTTP GET on a background thread and hands the response stream to the viewer on the UI thread.
 * The invoice id read at start is the only state passed on when the send-email view is tapped.
 */
package com.bellaza.ole.invoice.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InvoiceShowActivity extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_send_email)
    TextView tvSendEmail;


    /**
     * getStringExtra returns null when the extra is absent, so this empty default survives only
     * when there is no Intent.
     */
    private String pdfUrl = "";
    /**
     * Defaults to 0 when the extra is missing; it is forwarded unchanged to the email screen.
     */
    private int invoiceId;//电子发票ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because onPostExecute later writes into pdfView.
        ButterKnife.bind(this);
        initVariables();
        initTitleViews();
        initView();

    }

    private void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            pdfUrl = intent.getStringExtra("pdf_url");
            invoiceId = intent.getIntExtra("invoice_id", 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_show;
    }

    private void initView() {
        setBarTitle(R.string.invoice_content);
        initBackButton();

        // The network fetch runs off the UI thread; the result is consumed in onPostExecute on the
        // UI thread.
        new AsyncTask<String, Void, InputStream>() {

            @Override
            protected InputStream doInBackground(String... strings) {
                InputStream inputStream=null;
                try {
                    URL url=new URL(strings[0]);
                    HttpURLConnection urlConnection= (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setDoInput(true);
                    // Connect and read each time out after 10000 ms; a timeout throws, is caught
                    // below, and leaves the result null.
                    urlConnection.setConnectTimeout(10000);
                    urlConnection.setReadTimeout(10000);
                    urlConnection.connect();
                    // Only a 200 response yields a stream; any other status, such as 404, leaves
                    // inputStream null.
                    if (urlConnection.getResponseCode()==200){
                        inputStream=urlConnection.getInputStream();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Null after any exception, including a malformed or null URL, or after a non-200
                // response.
                return inputStream;
            }

            @Override
            protected void onPostExecute(InputStream is) {
                super.onPostExecute(is);

                // Configures vertical paging with swipe and double-tap enabled, starting at page
                // 0, with no password and no scroll handle.
                pdfView.fromStream(is)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int i, float v) {

                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                // Load or render failures show only a short generic toast, using
                                // the application context.
                                Toast.makeText(InvoiceShowActivity.this.getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                            }
                        }).enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .load();
            }
        }.execute(pdfUrl);



    }

    /**
     * 用邮箱接收电子发票
     */

    private void sendInvoiceToEmail() {
        // Only the invoice id travels to the email screen, under the same "invoice_id" key it was
        // read with.
        Intent intent = new Intent(InvoiceShowActivity.this,EmailAddressActivity.class);
        intent.putExtra("invoice_id" , invoiceId);
        startActivity(intent);
        // Replaces the default transition for this launch; it must directly follow startActivity
        // to take effect.
        overridePendingTransition(R.anim.dd_mask_in, R.anim.dd_mask_out);
    }


    /**
     * Wired up by the view binding, which wraps it in a debouncing click listener.
     */
    @OnClick(R.id.tv_send_email)
    public void onViewClicked() {
        sendInvoiceToEmail();
    }
}
