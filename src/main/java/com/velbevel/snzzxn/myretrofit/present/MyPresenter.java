/*
 * Connects screens to the REST API. Each public method copies the caller's map and adds the stored
 * token. It then passes the result to the matching MapApi method, either as the map itself or as a
 * single Gson JSON string, and gives the returned Observable to send. send toggles the view's
 * loading state, runs the request on the io scheduler and reports the result or the error message
 * on the main thread. All presenters share one MapApi proxy, which is rebuilt whenever
 * Constant.Base_Url no longer matches the URL it was built with.
 */
package com.velbevel.snzzxn.myretrofit.present;

import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.myretrofit.MapApi;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 统一发送请求：带上登录token，@Field("parameter")接口以Json字符串发送，结果交给BaseView
 */
public class MyPresenter {
    /**
     * Shared Retrofit proxy. api() creates it lazily and replaces it when the base URL changes.
     */
    private static MapApi api;
    /**
     * The base URL the current proxy was built with. api() compares it against Constant.Base_Url
     * on every request.
     */
    private static String apiUrl;
    /**
     * Receives the loading, success and failure callbacks. A presenter is bound to one view for
     * its whole life.
     */
    private final BaseView view;

    public MyPresenter(BaseView view) {
        this.view = view;
    }

    /**
     * Synchronized so that two threads cannot build or swap the proxy at the same time. After
     * Base_Url changes, the next call builds a new proxy and later calls reuse it. The scalars
     * converter is registered before Gson, so String and primitive bodies go through it rather
     * than being encoded as JSON.
     */
    private static synchronized MapApi api() {
        if (api == null || !Constant.Base_Url.equals(apiUrl)) {
            apiUrl = Constant.Base_Url;
            api = new Retrofit.Builder().baseUrl(apiUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(MapApi.class);
        }
        return api;
    }

    private Map<String, Object> withToken(Map<String, Object> map) {
        // Works on a copy, so the caller's map stays untouched and can be reused. Any token key
        // the caller supplied is overwritten by the stored one.
        Map<String, Object> params = new HashMap<>(map);
        params.put("token", SharedPreferencesUtil.getData("token", ""));
        return params;
    }

    /**
     * Builds a new Gson on every call. For example, a map holding id 5 becomes a JSON object
     * containing id 5 and token, in HashMap order.
     */
    private String json(Map<String, Object> map) {
        return new Gson().toJson(withToken(map));
    }

    /**
     * Loading is shown before subscribing and hidden on either outcome. onCompleted does nothing,
     * so each emitted item produces exactly one success callback.
     */
    private <T> void send(Observable<T> observable) {
        view.showLoading();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request or of its conversion ends here. Only the
                        // message reaches the view, and Throwable.getMessage can be null.
                        view.hideLoading();
                        view.onFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(T t) {
                        // The value has whatever type the MapApi method declares. The view
                        // receives it as Object and has to cast it.
                        view.hideLoading();
                        view.onSuccess(t);
                    }
                });
    }

    /**
     * Pattern for the JSON endpoints: the token-bearing map becomes a single string argument.
     */
    public void articledetail(Map<String, Object> map) {
        send(api().articledetail(json(map)));
    }

    public void articlegetList(Map<String, Object> map) {
        send(api().articlegetList(json(map)));
    }

    /**
     * Even this call carries the stored token, like every request the presenter sends.
     */
    public void authoritygetcode(Map<String, Object> map) {
        send(api().authoritygetcode(json(map)));
    }

    /**
     * Passes the token-bearing map itself rather than a JSON string; MapApi decides how it is
     * encoded.
     */
    public void authorityinfomation(Map<String, Object> map) {
        send(api().authorityinfomation(withToken(map)));
    }

    public void authoritylogin(Map<String, Object> map) {
        // Login also sends whatever token is currently stored, because json always adds one.
        send(api().authoritylogin(json(map)));
    }

    /**
     * Logout sends the map form, like the information request above.
     */
    public void authoritylogout(Map<String, Object> map) {
        send(api().authoritylogout(withToken(map)));
    }

    public void authoritysetpaypwd(Map<String, Object> map) {
        // Sends the pay password request as a JSON string with the token.
        send(api().authoritysetpaypwd(json(map)));
    }

    public void collectionQuestion(Map<String, Object> map) {
        // The public name differs from the MapApi method it calls, which is QuestionCollection.
        send(api().QuestionCollection(json(map)));
    }

    public void coursecategory(Map<String, Object> map) {
        // Category request as a map, the same form used by the cart, coupon, address and
        // configuration calls.
        send(api().coursecategory(withToken(map)));
    }

    public void coursedetail(Map<String, Object> map) {
        send(api().coursedetail(json(map)));
    }

    public void courselist(Map<String, Object> map) {
        send(api().courselist(json(map)));
    }

    /**
     * The comment, comment list and detail calls all go through the JSON string form.
     */
    public void daKaPingLun(Map<String, Object> map) {
        send(api().daKaPingLun(json(map)));
    }

    public void daKaPingLunList(Map<String, Object> map) {
        send(api().daKaPingLunList(json(map)));
    }

    public void daKaXiangQing(Map<String, Object> map) {
        send(api().daKaXiangQing(json(map)));
    }

    public void examscateList(Map<String, Object> map) {
        send(api().examscateList(json(map)));
    }

    public void examsgoAnswers(Map<String, Object> map) {
        send(api().examsgoAnswers(json(map)));
    }

    public void examspaperList(Map<String, Object> map) {
        send(api().examspaperList(json(map)));
    }

    /**
     * The result reaches the view through onSuccess just like every other call. No exam state is
     * kept in the presenter.
     */
    public void examsstartExams(Map<String, Object> map) {
        send(api().examsstartExams(json(map)));
    }

    public void examssubmitPaper(Map<String, Object> map) {
        send(api().examssubmitPaper(json(map)));
    }

    public void homeconfigure(Map<String, Object> map) {
        // Configuration is requested in map form.
        send(api().homeconfigure(withToken(map)));
    }

    public void homedata(Map<String, Object> map) {
        send(api().homedata(json(map)));
    }

    public void homeorganizationList(Map<String, Object> map) {
        send(api().homeorganizationList(json(map)));
    }

    public void homesearch(Map<String, Object> map) {
        send(api().homesearch(json(map)));
    }

    public void homeupgrade(Map<String, Object> map) {
        // The upgrade check is sent as a token-bearing map, not as JSON.
        send(api().homeupgrade(withToken(map)));
    }

    public void modifypwd(Map<String, Object> map) {
        send(api().modifypwd(json(map)));
    }

    public void myDaKaJiLu(Map<String, Object> map) {
        send(api().myDaKaJiLu(json(map)));
    }

    public void myPingLun(Map<String, Object> map) {
        send(api().myPingLun(json(map)));
    }

    public void rechargeConfig(Map<String, Object> map) {
        // The recharge configuration is fetched in map form.
        send(api().rechargeConfig(withToken(map)));
    }

    public void schooldetail(Map<String, Object> map) {
        send(api().schooldetail(json(map)));
    }

    public void schoolgetCourse(Map<String, Object> map) {
        send(api().schoolgetCourse(json(map)));
    }

    public void shopaddAddress(Map<String, Object> map) {
        send(api().shopaddAddress(json(map)));
    }

    public void shopaddCart(Map<String, Object> map) {
        send(api().shopaddCart(json(map)));
    }

    public void shopaddComment(Map<String, Object> map) {
        send(api().shopaddComment(json(map)));
    }

    public void shopbalace(Map<String, Object> map) {
        send(api().shopbalace(json(map)));
    }

    public void shopcancelOrder(Map<String, Object> map) {
        send(api().shopcancelOrder(json(map)));
    }

    public void shopcartList(Map<String, Object> map) {
        // The cart list uses the map form, while cart changes further down use JSON.
        send(api().shopcartList(withToken(map)));
    }

    public void shopcommentList(Map<String, Object> map) {
        send(api().shopcommentList(json(map)));
    }

    public void shopcouponList(Map<String, Object> map) {
        // The shop coupon list uses the map form; the my-coupons call below uses JSON.
        send(api().shopcouponList(withToken(map)));
    }

    public void shopdelAddress(Map<String, Object> map) {
        send(api().shopdelAddress(json(map)));
    }

    public void shopdeleteCart(Map<String, Object> map) {
        send(api().shopdeleteCart(json(map)));
    }

    public void shopdelOrder(Map<String, Object> map) {
        send(api().shopdelOrder(json(map)));
    }

    public void shopgenerateOrder(Map<String, Object> map) {
        send(api().shopgenerateOrder(json(map)));
    }

    public void shopgetAddressList(Map<String, Object> map) {
        // The address list uses the map form; adding, deleting and setting the default address use
        // JSON.
        send(api().shopgetAddressList(withToken(map)));
    }

    public void shopgoodsInfo(Map<String, Object> map) {
        send(api().shopgoodsInfo(json(map)));
    }

    public void shopgoodsList(Map<String, Object> map) {
        send(api().shopgoodsList(json(map)));
    }

    public void shopmyShopCouponList(Map<String, Object> map) {
        send(api().shopmyShopCouponList(json(map)));
    }

    public void shoporderInfo(Map<String, Object> map) {
        send(api().shoporderInfo(json(map)));
    }

    public void shoporderList(Map<String, Object> map) {
        send(api().shoporderList(json(map)));
    }

    public void shopreadyOrder(Map<String, Object> map) {
        send(api().shopreadyOrder(json(map)));
    }

    public void shopreceiveOrder(Map<String, Object> map) {
        send(api().shopreceiveOrder(json(map)));
    }

    public void shopreturnOrder(Map<String, Object> map) {
        send(api().shopreturnOrder(json(map)));
    }

    public void shopsetDefaultAddress(Map<String, Object> map) {
        send(api().shopsetDefaultAddress(json(map)));
    }

    public void shopshopCouponGet(Map<String, Object> map) {
        send(api().shopshopCouponGet(json(map)));
    }

    public void teacherdetail(Map<String, Object> map) {
        send(api().teacherdetail(json(map)));
    }

    public void teachergetCourse(Map<String, Object> map) {
        send(api().teachergetCourse(json(map)));
    }

    public void teacherteacherList(Map<String, Object> map) {
        send(api().teacherteacherList(json(map)));
    }

    public void userfeedBack(Map<String, Object> map) {
        send(api().userfeedBack(json(map)));
    }

    public void yueRecharge(Map<String, Object> map) {
        // A balance recharge is sent as a JSON string like the other payment and order calls.
        send(api().yueRecharge(json(map)));
    }

    /** 提交打卡：Json作为parameter部分，每张图片一个文件部分 */
    public void tiJiaoDaKa(Map<String, Object> map, List<byte[]> images) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            parts.add(MultipartBody.Part.createFormData("file" + i, "image" + i + ".jpg",
                    RequestBody.create(MediaType.parse("image/*"), images.get(i))));
        }
        // The token-bearing JSON string is passed first and the image parts after it.
        send(api().tiJiaoDaKa(json(map), parts));
    }
}
