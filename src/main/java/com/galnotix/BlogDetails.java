/*
 * Shows one blog post, chosen by the category and post ids in the launching intent, together with
 * its comments, a category list taken from cached preferences, a comment form and a subscription
 * dialog. onCreate reads the extras, sends an analytics event, binds the views and calls
 * loadBlogDetails. That method either shows an offline panel or opens a progress dialog and sends
 * ApiClient.getBlogDetails with callback objects built around this activity. handleBlogResponse
 * turns a raw JSON response string into the header, web content, navigation links and comment
 * list, with displayBlog doing the on-screen part. Listener and callback classes get this activity
 * and reach its package-visible methods such as validateComment, submitComment, submitSubscription
 * and showSubscriptionDialog. The timing fields feed one performance log, written only when
 * AppConstants.REQUEST_COUNTER is 1.
 */
package com.galnotix;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.galnotix.adapters.CommentsAdapter;
import com.galnotix.adapters.SimpleBlogCategoryAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.BlogCategoryInfo;
import com.galnotix.datainfo.BlogDetailInfo;
import com.galnotix.datainfo.CommentsInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.ListViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is handed to every listener, span and callback it creates, and they work on its
 * fields and package-visible methods.
 */
public class BlogDetails extends FragmentActivity {
	/**
	 * Read from the intent extras and sent with the details request. It stays null when the
	 * activity is started without extras.
	 */
	String categoryId;
    String categoryName = "";
    String blogId;
    String blogName = "";
    WebView blogWebView;
    ImageView blogImage;
    ScrollView blogScrollView;
    TextView categoryNameView;
    CardView categoryCardView;
    TextView blogNameView;
    TextView postDateView;
    ImageView cancelImage;
    TextView eduTextView;
    TextView previousPostView;
    TextView nextPostView;
    TextView subscribeView;
    TextView shareView;
    TextView commentCountView;
    private Typeface robotoTypeface;
    ListView commentListView;
    LinearLayout commentLayout;
    ListView commentListDisplay;
    EditText commentInput;
    EditText nameInput;
    EditText emailInput;
    TextView labelView;
    Button commentButton;
    CommentsAdapter commentAdapter;
    TextView commentErrorView;
    TextView emailErrorView;
    TextView replyView;
    /**
     * Parent id sent with every new comment from submitComment. It is static, so a change made
     * anywhere applies to every later submission from any instance.
     */
    public static String defaultCommentParent = "0";

    com.google.analytics.tracking.android.EasyTracker analyticsTracker = null;
    /**
     * fetchBlogDetails, submitSubscription and submitComment each store a new dialog here, so only
     * the most recent one stays reachable through this field.
     */
    ProgressDialog progressDialog;
    // category list and comment data
    ListView categoryListView;
    ArrayList<BlogCategoryInfo> categories;
    SimpleBlogCategoryAdapter categoryAdapter;
    /**
     * Cleared and refilled in place rather than replaced. This same instance is the one passed to
     * the CommentsAdapter constructor.
     */
    ArrayList<CommentsInfo> comments = new ArrayList<CommentsInfo>();

    /**
     * Filled only when REQUEST_COUNTER is 1 and passed to AppUtils.logPerformance along with the
     * other timing strings.
     */
    private String loadStartTime = ""; // timing id taken when the request starts
    String requestEndTime = "";
    private String renderTime = "";
    private String placeholderText = "";
    /**
     * Set on the first timed response so that an instance logs performance at most once.
     */
    private Boolean timingLogged = false;
    /**
     * Built by Gson from the "post" object. displayBlog reads it and is called only when it is
     * non-null.
     */
    BlogDetailInfo blogDetail ;
    /**
     * Cleared each time the subscription dialog opens so that a choice from an earlier dialog does
     * not carry over.
     */
    String subscriptionFrequency = "";
    String requestedCity;
    private String callingScreen = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.blog_details);
        // Any key missing from the extras reads as null, which can replace the "" defaults of
        // categoryName and blogName.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            categoryId = extras.getString("categoryId");
            categoryName = extras.getString("categoryName");
            blogId = extras.getString("blogId");
            blogName = extras.getString("blogName");
            callingScreen = extras.getString("callingScreen");

        }
        // Runs before loadBlogDetails below, which sends the first ApiClient request.
        ApiClient.init(this);
        // Obtain the shared Tracker instance.
        analyticsTracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
        // A case-insensitive "BLOG_NOTIFICATION" caller logs the view under the "Blog
        // Notification" category. Any other value, including null, logs under "Blog Details".
        if(callingScreen != null && callingScreen.equalsIgnoreCase("BLOG_NOTIFICATION")){
            analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Notification", "Blog Details", "Blog Details View " + blogName, null).build());
        }else{
            analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Blog Details", "Blog Details View " + blogName, null).build());
        }

        // Must run before any view field is used. The category name below, the request and
        // setClickListeners all depend on it.
        bindViews();

        // A missing category name, absent or the literal text "null", is treated like an empty
        // one. The name may contain HTML, so it goes through Html.fromHtml.
        if (categoryName != null && !categoryName.equals("") && !categoryName.equals("null")) {
            categoryNameView.setText(Html.fromHtml(categoryName));
        }
        loadBlogDetails(categoryId, blogId);
        // Listeners are attached after the request has been sent. They work on fields that
        // bindViews has already filled.
        setClickListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Flurry session opened here is closed by onEndSession in onStop. EasyTracker's
        // activityStart is paired the same way with activityStop.
        FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.logEvent("BlogCategory Activity");
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
    }
    // set the click listeners for different elements
    private void setClickListeners() {

        // The refresh view is found again by id here. The error paths in handleBlogResponse make
        // it visible.
        TextView refreshView = (TextView) findViewById(R.id.refresh);
        refreshView.setOnClickListener(new RetryBlogDetailsClickListener(this));
        categoryListView.setOnItemClickListener(new BlogCategoryClickListener(this));
        nextPostView.setOnClickListener(new NextPostClickListener(this));
        previousPostView.setOnClickListener(new PreviousPostClickListener(this));
        shareView.setOnClickListener(new ShareBlogClickListener(this));
        commentButton.setOnClickListener(new CommentSubmitClickListener(this));
        subscribeView.setOnClickListener(new SubscriptionDialogClickListener(this));
    }

    // bind all the layout components for the blog details view
    private void bindViews() {
        cancelImage = (ImageView) findViewById(R.id.imgCancel);
        blogWebView = (WebView) findViewById(R.id.blog_webview);
        categoryListView = (ListView) findViewById(R.id.blog_category_list_view);
        blogScrollView = (ScrollView) findViewById(R.id.blog_list_scroll);
        categoryNameView = (TextView) findViewById(R.id.category_name);
        categoryCardView = (CardView) findViewById(R.id.category_card_view);
        blogNameView = (TextView) findViewById(R.id.blog_name);
        postDateView = (TextView) findViewById(R.id.blog_post_date);
        blogImage = (ImageView) findViewById(R.id.blog_detail_img);
        eduTextView = (TextView) findViewById(R.id.blog_edu_txt);
        previousPostView = (TextView) findViewById(R.id.previous_post);
        nextPostView = (TextView) findViewById(R.id.next_post);
        subscribeView = (TextView) findViewById(R.id.subscribe);
        shareView = (TextView) findViewById(R.id.share_blog);
        commentCountView = (TextView)findViewById(R.id.blogCommentCount);
        // Loaded once for the offline panel. showSubscriptionDialog loads its own typefaces.
        robotoTypeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        // commentListView and commentListDisplay resolve the same id, so both fields point at one
        // view. The first gets the adapter and the second is only shown in displayBlog.
        commentListView = (ListView)findViewById(R.id.blog_comment_list_view);
        commentLayout = (LinearLayout)findViewById(R.id.blog_comment);
        commentListDisplay = (ListView) findViewById(R.id.blog_comment_list_view);
        commentInput = (EditText) findViewById(R.id.comment_et);
        nameInput = (EditText) findViewById(R.id.name_et);
        emailInput = (EditText) findViewById(R.id.email_et);
        commentButton = (Button) findViewById(R.id.comment_button);
        commentErrorView = (TextView) findViewById(R.id.commentError);
        emailErrorView = (TextView) findViewById(R.id.emailError);
        replyView = (TextView) findViewById(R.id.reply);

    }

    // Validate the comment and the optional email
    final Boolean validateComment(String comment, String email) {
        // The returned flag is true only when both checks pass. For example, an empty comment with
        // the email "x" shows both errors and returns false.
        Boolean hasError = true;
        // Earlier errors are hidden first, so a retry shows only the problems it still has.
        commentErrorView.setVisibility(View.GONE);
        emailErrorView.setVisibility(View.GONE);
        // The comment is not trimmed, so whitespace alone passes. Both arguments must be non-null.
        if (comment.equals("")) {
            String error = getString(R.string.msgBlogComment);
            commentErrorView.setText(error);
            commentErrorView.setVisibility(View.VISIBLE);
            hasError = false;
        }
        // An empty email is allowed. A non-empty one must pass isValidEmail.
        if(!email.equals("") && !isValidEmail(email)){
            emailErrorView.setVisibility(View.VISIBLE);
            hasError = false;
        }
        return hasError;
    }
    /**
     * Null gives false. Any other value must fully match Android's Patterns.EMAIL_ADDRESS.
     */
    public boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;

        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
    // load blog details
    final void loadBlogDetails(String categoryId, String blogId) {
        // Only when REQUEST_COUNTER is 1 are the screen start times stored in the static AppUtils
        // fields. Any other value skips all timing.
        if (AppConstants.REQUEST_COUNTER == 1) {
            // get the request sending time
            AppUtils.startMillis = System.currentTimeMillis();
            AppUtils.screenStartTime = System.currentTimeMillis();
        }

        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            fetchBlogDetails(categoryId, blogId);
        } else {
            blogWebView.setVisibility(View.GONE);
            LinearLayout no_internet = (LinearLayout) findViewById(R.id.layoutNoNetWork);
            no_internet.setVisibility(View.VISIBLE);

            TextView noNetwork = (TextView) findViewById(R.id.txtNoNetwork);
            noNetwork.setTypeface(robotoTypeface);

            TextView noNetworkDesc = (TextView) findViewById(R.id.txtNoNetworkDesc);
            noNetworkDesc.setTypeface(robotoTypeface);
        }
    }

    // fetch the blog details for a particular blog id
    private void fetchBlogDetails(String categoryId, String blogId) {
        if (AppConstants.REQUEST_COUNTER == 1) {
            // get the request sending time
            AppUtils.requestStartMillis = System.currentTimeMillis();
            loadStartTime = AppUtils.getStartTime();
        }

        // Showing the dialog can throw, and any exception is ignored so the request below is still
        // sent. Back cancels the dialog through cancelListener, but a touch outside it does not.
        try{
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(cancelListener);
            progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
            progressDialog.show();
        }catch(Exception e){}


        // Make the HTTP request to get the blog details
        ApiClient.getBlogDetails(new BlogDetailsLoadCallback(this), new BlogDetailsErrorCallback(this), categoryId, blogId,"");
    }
    //handle the response
    void handleBlogResponse(String response) {
        try {
            // A null response skips parsing but still reaches the timing block below.
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response.toString());
                // A missing "status" key or any value other than "success" (compared without case)
                // shows the error panel instead of the post.
                if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                    JSONObject blog = jsonObject.getJSONObject("post");
                    // A missing "comments" array throws into the outer catch, so nothing from the
                    // post is shown.
                    JSONArray commentsJson = blog.getJSONArray("comments");
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            // Stored for the performance log later in this method. If the key is
                            // missing, the error is printed and handling goes on.
                            AppPreferences.putString("server_processtime", jsonObject.getString("server_processtime"));
                        }catch(Exception e){e.printStackTrace();}
                    }
                    blogDetail = new com.google.gson.Gson().fromJson(blog.toString(), BlogDetailInfo.class);
                    if (blogDetail != null) {
                        // The post is displayed before the comments are parsed. A comment missing
                        // any of the six keys then throws into the outer catch, which hides the
                        // web view after it was filled.
                        displayBlog();
                        comments.clear();
                        for (int i = 0; i < commentsJson.length(); i++) {
                            JSONObject forComments = commentsJson.getJSONObject(i);
                            CommentsInfo comInfo = new CommentsInfo();
                            comInfo.setComment_ID(forComments.getString("comment_ID"));
                            comInfo.setComment_author(forComments.getString("comment_author"));
                            comInfo.setComment_author_email(forComments.getString("comment_author_email"));
                            comInfo.setComment_date(forComments.getString("comment_date"));
                            comInfo.setComment_content(forComments.getString("comment_content"));
                            comInfo.setComment_parent(forComments.getString("comment_parent"));

                            comments.add(comInfo);
                        }
                        // The adapter is created on the first successful response and only
                        // refreshed after that. fitListViewHeight runs in both cases.
                        if (commentAdapter == null) {
                            commentAdapter = new CommentsAdapter(this, comments, commentInput, analyticsTracker);
                            commentListView.setAdapter(commentAdapter);
                            ListViewUtils.fitListViewHeight(commentListView);
                        }else{
                            commentAdapter.notifyDataSetChanged();
                            ListViewUtils.fitListViewHeight(commentListView);
                        }
                        if (comments.size() > 0){
                            commentCountView.setVisibility(View.VISIBLE);
                            // For example, 3 comments give the bold text "3 Thoughts on this blog
                            // post". With 0 comments the count view is hidden.
                            String commentCount = "<b>" + comments.size() + " Thoughts on this blog post</b>";
                            commentCountView.setText(Html.fromHtml(commentCount));
                        }else{
                            commentCountView.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // The no-network layout is reused for server errors, with different texts and
                    // a visible refresh view that is wired to retry the load.
                    blogWebView.setVisibility(View.GONE);
                    LinearLayout no_internet = (LinearLayout) findViewById(R.id.layoutNoNetWork);
                    no_internet.setVisibility(View.VISIBLE);

                    TextView refreshView = (TextView) findViewById(R.id.refresh);
                    refreshView.setVisibility(View.VISIBLE);

                    TextView noNetwork = (TextView) findViewById(R.id.txtNoNetwork);
                    noNetwork.setText(getString(R.string.errorMesg_CityCancel));

                    TextView noNetworkDesc = (TextView) findViewById(R.id.txtNoNetworkDesc);
                    noNetworkDesc.setText(getString(R.string.errorMesg_CityCancelPlease));
                }


            }

            // Runs at most once per instance and only when REQUEST_COUNTER is 1, whether the
            // response succeeded or not.
            if (AppConstants.REQUEST_COUNTER == 1 && !timingLogged) {
                timingLogged = true;
                try {
                    renderTime = AppUtils.getTotalTime();
                    String totalTime = AppUtils.getTotalTime();

                    // A non-numeric total time throws here and is swallowed by the catch below. A
                    // total of 0 is not logged.
                    if (Integer.valueOf(totalTime) != 0) {

                        AppUtils.logPerformance("Blog Detail", "BlogDetails", "GetBlogDetails", loadStartTime, requestEndTime,
                                renderTime, totalTime,
                                AppUtils.getNetworkType(this), AppPreferences.getString("server_processtime",""), AppConstants.STATUS_TEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception exception) {
            // Any exception from parsing or displaying, such as a null post content in
            // displayBlog, ends in the same error panel as a non-success status.
            blogWebView.setVisibility(View.GONE);
            LinearLayout no_internet = (LinearLayout) findViewById(R.id.layoutNoNetWork);
            no_internet.setVisibility(View.VISIBLE);

            TextView refreshView = (TextView) findViewById(R.id.refresh);
            refreshView.setVisibility(View.VISIBLE);

            TextView noNetwork = (TextView) findViewById(R.id.txtNoNetwork);
            noNetwork.setText(getString(R.string.errorMesg_CityCancel));

            TextView noNetworkDesc = (TextView) findViewById(R.id.txtNoNetworkDesc);
            noNetworkDesc.setText(getString(R.string.errorMesg_CityCancelPlease));
        }

    }
    // display the blog details from the blogdetails entity
    private void displayBlog() {
        blogNameView.setVisibility(View.VISIBLE);
        postDateView.setVisibility(View.VISIBLE);
        blogNameView.setText(blogDetail.getPost_title());
        postDateView.setText(blogDetail.getPost_date());
        // The image loads only when post_img is non-null and, after trimming, is neither empty nor
        // the text "null".
        if (blogDetail.getPost_img() != null && !blogDetail.getPost_img().trim().equalsIgnoreCase("") && !blogDetail.getPost_img().trim().equalsIgnoreCase(null) &&
                !blogDetail.getPost_img().trim().equalsIgnoreCase("null")) {
            loadBlogImage();
        }
        subscribeView.setVisibility(View.VISIBLE);
        shareView.setVisibility(View.VISIBLE);
        String blogContent = blogDetail.getPost_content();
        // strip all <img ...> tags, self-closing or not, from the content
        while (blogContent.contains("<img")) {
            String first_sub = blogContent.substring(0, blogContent.indexOf("<img"));
            String second_sub = blogContent.substring(blogContent.indexOf("<img"));
            second_sub = second_sub.indexOf(">") < 0 ? "" : second_sub.substring(second_sub.indexOf(">") + 1);
            blogContent = first_sub + second_sub;
        }

        // cut off the trailing educational disclaimer
        if(blogContent.toLowerCase().contains("this blog is only educational in nature")){
            blogContent = blogContent.substring(0,blogContent.toLowerCase().lastIndexOf("this blog is only educational"));
        }

        // The navigation links use the same test as the image: non-null, non-blank and not the
        // text "null". They are shown or hidden on every display, so a post without a neighbour
        // hides a link left over from the previous one.
        if (blogDetail.getNextBlogId() != null && !blogDetail.getNextBlogId().trim().equalsIgnoreCase("") && !blogDetail.getNextBlogId().trim().equalsIgnoreCase(null) && !blogDetail.getNextBlogId().trim().equalsIgnoreCase("null")) {
            nextPostView.setVisibility(View.VISIBLE);
        } else {
            nextPostView.setVisibility(View.GONE);
        }
        if (blogDetail.getPrevBlogId() != null && !blogDetail.getPrevBlogId().trim().equalsIgnoreCase("") && !blogDetail.getPrevBlogId().trim().equalsIgnoreCase(null) && !blogDetail.getPrevBlogId().trim().equalsIgnoreCase("null")) {
            previousPostView.setVisibility(View.VISIBLE);
        } else {
            previousPostView.setVisibility(View.GONE);
        }
        // show the comment section
        commentLayout.setVisibility(View.VISIBLE);
        commentListDisplay.setVisibility(View.VISIBLE);

        // The content is loaded with an empty base URL and history URL, as UTF-8 HTML.
        blogWebView.loadDataWithBaseURL("", blogContent, "text/html", "UTF-8", "");

        setupEducationalLink();
        // The category list comes only from the "blog_category_cache" preference. With no cached
        // value, the card stays as it was and no request is made.
        if (!AppPreferences.getString("blog_category_cache", "").equals("")) {
            populateCategoryList(AppPreferences.getString("blog_category_cache", ""));
        }
        // Scrolls back to the top so a newly loaded post starts at its title.
        blogScrollView.smoothScrollTo(0, 0);
    }

    // load the link for educational information
    private void setupEducationalLink() {
        eduTextView.setVisibility(View.VISIBLE);
        SpannableString ss = new SpannableString(getString(R.string.blog_edu_txt));
        ClickableSpan clickableSpan = new HospitalTabSpan(this);
        // The span covers characters 195 to 198 of R.string.blog_edu_txt. If the text is edited
        // these offsets must move with it, and setSpan throws if the string is shorter than 199
        // characters.
        ss.setSpan(clickableSpan, 195, 199, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        eduTextView.setText(ss);
        eduTextView.setLinkTextColor(ContextCompat.getColor(getApplicationContext(), R.color.screen_header));
        eduTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // Load blog image
    private void loadBlogImage() {
        blogImage.setVisibility(View.VISIBLE);
        try {
            BlogDetailsImageTarget blogDetailsImageTarget = new BlogDetailsImageTarget(this,blogImage);
            // post_img is added to a fixed base address. DiskCacheStrategy.SOURCE caches the
            // downloaded source data, and the placeholder shows until the image arrives.
            com.bumptech.glide.Glide.with(this).load("https://content-host.example/" + blogDetail.getPost_img()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE).placeholder(R.drawable.categoryimgholder).crossFade().into(blogDetailsImageTarget);
        } catch (Exception e) {
            // A load failure is only reported to Flurry. The image view stays visible and still
            // gets the click listener below.
            FlurryAgent.onError("Glide Error in HD Adapter", e.getMessage(), e.getClass().getName());
        }
        blogImage.setOnClickListener(new BlogImageZoomClickListener(this));
    }

    // populate the category list
    private void populateCategoryList(String response) {
        categoryCardView.setVisibility(View.VISIBLE);
        // A new list is built on each call, so repeated displays do not append duplicates.
        categories = new ArrayList<>();

        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.toString());
                // "categories" is read as a string and then parsed. Android's org.json coerces a
                // nested array to its JSON text, so both an array and a string holding one are
                // accepted.
                JSONArray categoriesArray = new JSONArray(jsonObject.getString("categories"));
                for (int i = 0; i < categoriesArray.length(); i++) {
                    JSONObject categoryObject = categoriesArray.getJSONObject(i);
                    BlogCategoryInfo blogCategoryInfo = new com.google.gson.Gson().fromJson(categoryObject.toString(), BlogCategoryInfo.class);
                    categories.add(blogCategoryInfo);
                }
                // The adapter is set only after the whole loop succeeds, so a parse failure leaves
                // no partial list. An empty array still shows the card but sets no adapter.
                if (categories != null && categories.size() > 0) {
                    categoryAdapter = new SimpleBlogCategoryAdapter(this, categories);
                    categoryListView.setAdapter(categoryAdapter);
                    ListViewUtils.fitListViewHeight(categoryListView);
                }
            } catch (Exception e) {

            }
        }
    }

    // cancel listener shared by the progress dialogs
    DialogInterface.OnCancelListener cancelListener = new BlogDetailsCancelListener(this);

    public void onClickCancel(View view) {
        analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Close Button Click", "Close Button Click", null).build());
        // A caller marked "BLOG_NOTIFICATION" goes to BlogList with CLEAR_TOP. Other callers just
        // finish and clear the ApiClient session.
        if(callingScreen != null && callingScreen.equalsIgnoreCase("BLOG_NOTIFICATION")){
            Intent intent = new Intent(this, BlogList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            finish();
            ApiClient.clearSession();

        }
    }

    @Override
    public void onBackPressed() {
        analyticsTracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent("Blog Details", "Device Back", "Device Back", null).build());
        // Same routing as onClickCancel for notification callers. Other callers take the default
        // back behaviour, which does not clear the ApiClient session.
        if(callingScreen != null && callingScreen.equalsIgnoreCase("BLOG_NOTIFICATION")){
            Intent intent = new Intent(this, BlogList.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            super.onBackPressed();

        }
    }
    final void showSubscriptionDialog(){
        subscriptionFrequency = "";
        Dialog dialog = new Dialog(this);
        Typeface tfr = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        Typeface tfb = Typeface.createFromAsset(getAssets(), "fonts/RobotoBold.ttf");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.subscription_dialog, null);
        // The minimum width is 85% of the visible frame. For example, a frame 1080 pixels wide
        // gives 918.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
        dialog.setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // dialog cannot be dismissed by back or an outside touch
        dialog.setCancelable(false);
        try{
            // The dialog is not shown once the activity is finishing. Its views are still looked
            // up and wired below, which only needs setContentView.
            if(!isFinishing()) {
                dialog.show();
            }
        }catch(Exception ex){
            FlurryAgent.onError("Exception on customLocationDialog",
                    ex.getMessage(), ex.getClass().getName());
        }

        final Button btnSubscribe = (Button) dialog.findViewById(R.id.btnSubscribe);
        final TextView btnDaily = (TextView) dialog.findViewById(R.id.daily_frequency_tv);
        final TextView btnWeekly = (TextView) dialog.findViewById(R.id.weekly_frequency_tv);
        final TextView btnMonthly = (TextView) dialog.findViewById(R.id.monthly_frequency_tv);
        TextView termsandconditions = (TextView) dialog.findViewById(R.id.termsandconditions);
        final TextView frequencyError = (TextView) dialog.findViewById(R.id.frequencyError);

        btnSubscribe.setTypeface(tfr);
        ((TextView) dialog.findViewById(R.id.textDialog)).setTypeface(tfr);
        ((TextView) dialog.findViewById(R.id.textDialogMsg)).setTypeface(tfb);
        // The subscribe listener gets the error view and the dialog, so it can show the error or
        // pass the dialog on to submitSubscription.
        btnSubscribe.setOnClickListener(new BlogSubscribeListener(this, frequencyError, dialog));
        ImageView btnCancel = (ImageView) dialog.findViewById(R.id.closebtn);
        btnCancel.setOnClickListener(new BlogSubscribeCancelListener(this, dialog));
        dialog.setOnKeyListener(new BlogSubscribeKeyListener(this));
        // Add button click listener for Daily
        btnDaily.setOnClickListener(new DailyFrequencyListener(this, btnDaily, btnWeekly, btnMonthly, frequencyError));
        btnWeekly.setOnClickListener(new WeeklyFrequencyListener(this, btnWeekly, btnDaily, btnMonthly, frequencyError));
        btnMonthly.setOnClickListener(new MonthlyFrequencyListener(this, btnMonthly, btnWeekly, btnDaily, frequencyError));

        setupTermsLinks(termsandconditions);
    }
    private void setupTermsLinks(TextView termsandconditions) {
        SpannableString ss = new SpannableString(getString(R.string.blog_terms_condition));
        ClickableSpan termsOfUseSpan = new BlogTermsOfUseSpan(this);
        ClickableSpan privacypolicySpan = new BlogPrivacyPolicySpan(this);
        // The two spans cover characters 44 to 55 and 61 to 74 of R.string.blog_terms_condition.
        // They must be moved whenever that text changes.
        ss.setSpan(termsOfUseSpan, 44, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacypolicySpan, 61, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsandconditions.setText(ss);
        termsandconditions.setLinkTextColor(ContextCompat.getColor(this, R.color.screen_header));
        termsandconditions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void submitSubscription(String categoryId, String plan, final Dialog dialog){
        try{
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(cancelListener);
            progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
            progressDialog.show();
        }catch(Exception e){}
        // The device's ANDROID_ID is sent with the category and plan. The dialog goes to the
        // success callback.
        String deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Make the HTTP request to subscribe to the blog
        ApiClient.subscribeBlog(new SubscriptionSuccessCallback(this,dialog), new SubscriptionErrorCallback(this), categoryId,plan,deviceId,"");
    }

    void submitComment(String comment, String name, String email){

        try{
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(cancelListener);
            progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
            progressDialog.show();

        }catch(Exception e){
            // Unlike the other two requests, a failure to show the dialog here is reported with a
            // toast. The comment is still posted.
            Toast.makeText(this,"blog exception occured !",Toast.LENGTH_SHORT).show();
        }

        // The post id comes from the intent extras, and the parent id from the static
        // defaultCommentParent.
        ApiClient.postComment(new CommentPostedCallback(this), new CommentErrorCallback(this), comment,name,email,blogId,defaultCommentParent);

    }
}
