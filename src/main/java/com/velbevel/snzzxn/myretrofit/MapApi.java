/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each method posts to a path under api/ relative to the base URL, then parses
 * the response into the named bean type. Every method returns an RxJava 1 Observable, so an RxJava
 * call adapter must be registered on the builder, and no request is sent until the Observable is
 * subscribed. Most methods send a single form field named parameter, holding a string the caller
 * has already built. A smaller group takes a map whose entries each become a form field, and two
 * methods post multipart bodies. The interface keeps no state and links no call to another; any
 * chain, such as creating an order and then paying for it, passes only through the values callers
 * put into later requests.
 */
package com.velbevel.snzzxn.myretrofit;

import com.velbevel.snzzxn.myretrofit.bean.ArticleDetailBean;
import com.velbevel.snzzxn.myretrofit.bean.ArticleGetListBean;
import com.velbevel.snzzxn.myretrofit.bean.BalanceRecordBean;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.ClassListBean;
import com.velbevel.snzzxn.myretrofit.bean.ClassdetailBean;
import com.velbevel.snzzxn.myretrofit.bean.CourseCatalogueBean;
import com.velbevel.snzzxn.myretrofit.bean.CourseCatalogueInfoBean;
import com.velbevel.snzzxn.myretrofit.bean.CourseCategoryBean;
import com.velbevel.snzzxn.myretrofit.bean.CourseDetailBean;
import com.velbevel.snzzxn.myretrofit.bean.CourseJudgelistBean;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsCateListBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsExamsRecordBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsPaperListBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsPaperRecordBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsSubmitPaperBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsWrongRecordBean;
import com.velbevel.snzzxn.myretrofit.bean.ExtendGetQRCodeBean;
import com.velbevel.snzzxn.myretrofit.bean.ExtendMyExtendBean;
import com.velbevel.snzzxn.myretrofit.bean.ExtendMyExtendListBean;
import com.velbevel.snzzxn.myretrofit.bean.ExtendMyExtendOrderBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeConfigureBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeDataBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeGetSearchConfigBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeOrganizationListBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeSearchBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeUpgradeBean;
import com.velbevel.snzzxn.myretrofit.bean.JoinAlipayBean;
import com.velbevel.snzzxn.myretrofit.bean.JoinBalaceBean;
import com.velbevel.snzzxn.myretrofit.bean.JoinCheckResultBean;
import com.velbevel.snzzxn.myretrofit.bean.JoinCreateBean;
import com.velbevel.snzzxn.myretrofit.bean.JoinInfoBean;
import com.velbevel.snzzxn.myretrofit.bean.JoinWxpayBean;
import com.velbevel.snzzxn.myretrofit.bean.LoginBean;
import com.velbevel.snzzxn.myretrofit.bean.OrderDetailBean;
import com.velbevel.snzzxn.myretrofit.bean.OrderListBean;
import com.velbevel.snzzxn.myretrofit.bean.QuestionBean;
import com.velbevel.snzzxn.myretrofit.bean.RechargeConfigBean;
import com.velbevel.snzzxn.myretrofit.bean.SchoolDetailBean;
import com.velbevel.snzzxn.myretrofit.bean.SchoolGetCommentBean;
import com.velbevel.snzzxn.myretrofit.bean.SchoolGetCourseBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopAddAddressBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopAddCartBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopAlipayBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopBalaceBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCartListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopChangeGoodsNumBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCommentListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGenerateOrderBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGetAddressListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsCategoryListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsInfoBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsSpecPriceBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopHomeBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopIntegralCalculationBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopMyShopCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderInfoBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopOrderListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopReadyOrderBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopWxpayBean;
import com.velbevel.snzzxn.myretrofit.bean.SingleGetKeyBean;
import com.velbevel.snzzxn.myretrofit.bean.TeacherDetailBean;
import com.velbevel.snzzxn.myretrofit.bean.TeacherGetCommentBean;
import com.velbevel.snzzxn.myretrofit.bean.TeacherGetCourseBean;
import com.velbevel.snzzxn.myretrofit.bean.TeacherListBean;
import com.velbevel.snzzxn.myretrofit.bean.UserBalanceBean;
import com.velbevel.snzzxn.myretrofit.bean.UserCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.UserCourseBean;
import com.velbevel.snzzxn.myretrofit.bean.UserGetCommentListBean;
import com.velbevel.snzzxn.myretrofit.bean.UserGetLearnListBean;
import com.velbevel.snzzxn.myretrofit.bean.UserInfomationBean;
import com.velbevel.snzzxn.myretrofit.bean.UserSchoolCollectionListBean;
import com.velbevel.snzzxn.myretrofit.bean.UserTeacherCollectionListBean;
import com.velbevel.snzzxn.myretrofit.bean.UserVideoCollectionListBean;
import com.velbevel.snzzxn.myretrofit.bean.YaoQingLieBiao_Bean;
import com.velbevel.snzzxn.myretrofit.bean.YueRechargeBean;
import com.velbevel.snzzxn.signin.bean.DaKaJiLu_Bean;
import com.velbevel.snzzxn.signin.bean.DaKaXiangQingPingLun_Bean;
import com.velbevel.snzzxn.signin.bean.DaKaXiangQing_Bean;
import com.velbevel.snzzxn.signin.bean.MyDaKajILu_Bean;
import com.velbevel.snzzxn.signin.bean.MyPingLun_Bean;
import com.velbevel.snzzxn.signin.bean.ShengChengKaPian_Bean;
import com.velbevel.snzzxn.vip.bean.DuiHuan_Bean;
import com.velbevel.snzzxn.vip.bean.KeChengV2VipList_Bean;
import com.velbevel.snzzxn.vip.bean.KeChengVipList_Bean;
import com.velbevel.snzzxn.vip.bean.KeChengXiangQing_Bean;
import com.velbevel.snzzxn.vip.bean.MengShang_Bean;
import com.velbevel.snzzxn.vip.bean.TiXian_Bean;
import com.velbevel.snzzxn.vip.bean.VipDingDanList_Bean;
import com.velbevel.snzzxn.vip.bean.VipDingDan_Bean;
import com.velbevel.snzzxn.vip.bean.VipTiXianList_Bean;
import com.velbevel.snzzxn.vip.bean.WeiXinZhiFu_Bean;
import com.velbevel.snzzxn.vip.bean.YeE_Bean;
import com.velbevel.snzzxn.vip.bean.ZhiFuBao_Bean;
import com.velbevel.snzzxn.vip.bean.ZhiFuFangShi_Bean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Describe: 链接各个接口
 */
public interface MapApi {

    /**
     * The string goes into a form field named parameter exactly as given, so any encoding or
     * packing of its contents must be done before the call. A null value makes Retrofit omit the
     * field, which leaves an empty form body. Retrofit checks these annotations when the method is
     * first invoked, so a misdeclared endpoint fails on its first call, not at startup.
     */
    @FormUrlEncoded
    @POST("api/authority.getcode")//获取验证码
    Observable<BaseBean> authoritygetcode
            (@Field("parameter") String parameter);

    /**
     * Parses into the shared BaseBean type rather than a dedicated bean, so the caller can read
     * only the fields BaseBean declares.
     */
    @FormUrlEncoded
    @POST("api/authority.register")//注册
    Observable<BaseBean> authorityregister
            (@Field("parameter") String parameter);

    /**
     * Login is the only authority call here with its own response type. The other authority calls
     * all resolve to BaseBean.
     */
    @FormUrlEncoded
    @POST("api/authority.login")//登录
    Observable<LoginBean> authoritylogin
            (@Field("parameter") String parameter);

    /**
     * Same request shape as register: one parameter field, answered with a BaseBean.
     */
    @FormUrlEncoded
    @POST("api/authority.forgetpwd")//忘记密码
    Observable<BaseBean> authorityforgetpwd
            (@Field("parameter") String parameter);

    /**
     * The password travels inside the caller-built parameter string. Nothing in this declaration
     * adds separate fields for it.
     */
    @FormUrlEncoded
    @POST("api/authority.setpaypwd")//设置支付密码
    Observable<BaseBean> authoritysetpaypwd
            (@Field("parameter") String parameter);

    /**
     * The method name drops the authority prefix that its neighbours carry, but the path is still
     * under authority.
     */
    @FormUrlEncoded
    @POST("api/authority.modifypwd")//修改密码
    Observable<BaseBean> modifypwd
            (@Field("parameter") String parameter);

    /**
     * Unlike the other authority calls, this one takes a map. Each entry becomes its own form
     * field, and each value is sent as its string form. Retrofit throws IllegalArgumentException
     * when building the request if the map is null or holds a null key or a null value. An empty
     * map produces an empty form body.
     */
    @FormUrlEncoded
    @POST("api/authority.logout")//注销
    Observable<BaseBean> authoritylogout
            (@FieldMap Map<String, Object> parameter);

    /**
     * Home-screen data arrives as a HomeDataBean. The request is the usual single parameter field.
     */
    @FormUrlEncoded
    @POST("api/home.data")//获取首页数据接口
    Observable<HomeDataBean> homedata
            (@Field("parameter") String parameter);

    /**
     * Search takes its query inside the parameter string. Its settings come from a separate
     * endpoint, homegetSearchConfig.
     */
    @FormUrlEncoded
    @POST("api/home.search")//获取搜索结果接口
    Observable<HomeSearchBean> homesearch
            (@Field("parameter") String parameter);

    //-------------直播课端-----------
    @FormUrlEncoded
    @POST("api/course.list")//获取教育首页课程列表数据接口
    Observable<CourselistBean> courselist
            (@Field("parameter") String parameter);

    /**
     * This course endpoint takes a map instead of the parameter string, so callers supply
     * individual named form fields.
     */
    @FormUrlEncoded
    @POST("api/course.category")//获取课程类目
    Observable<CourseCategoryBean> coursecategory
            (@FieldMap Map<String, Object> parameter);

    /**
     * The course detail response is parsed into CourseDetailBean.
     */
    @FormUrlEncoded
    @POST("api/course.detail")//获取课程详情
    Observable<CourseDetailBean> coursedetail
            (@Field("parameter") String parameter);

    /**
     * This method posts to the exams service even though it sits among the course calls. Its
     * result is parsed into QuestionBean, not BaseBean.
     */
    @FormUrlEncoded
    @POST("api/exams.collectionQuestion")//收藏试题
    Observable<QuestionBean> QuestionCollection
            (@Field("parameter") String parameter);

    /**
     * Returns the video content for one chapter. The chapter list itself comes from
     * coursecatalogue further down.
     */
    @FormUrlEncoded
    @POST("api/course.catalogueInfo")//获取章节列表视频
    Observable<CourseCatalogueInfoBean> coursecatalogueInfo
            (@Field("parameter") String parameter);

    /**
     * Comment listing for a course. Adding or deleting comments goes through the
     * user.courseComment and user.delComment calls.
     */
    @FormUrlEncoded
    @POST("api/course.judgelist")//获取评论的课程数据接口
    Observable<CourseJudgelistBean> coursejudgelist
            (@Field("parameter") String parameter);


    //-----------老师列表（直播课）----------
    @FormUrlEncoded
    @POST("api/teacher.teacherList")//获取教师信息列表
    Observable<TeacherListBean> teacherteacherList
            (@Field("parameter") String parameter);

    /**
     * The teacher detail endpoint. The teacher's courses and comments are loaded by the next two
     * calls, each with its own parameter string.
     */
    @FormUrlEncoded
    @POST("api/teacher.detail")//获取当前所提供的数据
    Observable<TeacherDetailBean> teacherdetail
            (@Field("parameter") String parameter);

    /**
     * Each call sends its own parameter string, so the teacher being viewed must be named in this
     * string as well as in the detail request.
     */
    @FormUrlEncoded
    @POST("api/teacher.getCourse")//获取当前课程数据
    Observable<TeacherGetCourseBean> teachergetCourse
            (@Field("parameter") String parameter);

    /**
     * Results come back as TeacherGetCommentBean, separate from the course and school comment
     * types.
     */
    @FormUrlEncoded
    @POST("api/teacher.getComment")//获取当前用户评论数据
    Observable<TeacherGetCommentBean> teachergetComment
            (@Field("parameter") String parameter);

    //-----------学校（直播课）-------------
    @FormUrlEncoded
    @POST("api/school.detail")//获取当前所提供的数据
    Observable<SchoolDetailBean> schooldetail
            (@Field("parameter") String parameter);

    /**
     * Mirrors teachergetCourse but for a school, returning SchoolGetCourseBean.
     */
    @FormUrlEncoded
    @POST("api/school.getCourse")//获取当前课程数据
    Observable<SchoolGetCourseBean> schoolgetCourse
            (@Field("parameter") String parameter);

    /**
     * Mirrors teachergetComment for schools. The two comment feeds are parsed into different bean
     * types.
     */
    @FormUrlEncoded
    @POST("api/school.getComment")//获取当前用户评论数据
    Observable<SchoolGetCommentBean> schoolgetComment
            (@Field("parameter") String parameter);

    /**
     * Paging, review and ordering for the article list are all handled server-side. The client
     * only passes them inside the parameter string.
     */
    @FormUrlEncoded
    @POST("api/article.getList")//资讯列表,分页,审核,置顶,排序
    Observable<ArticleGetListBean> articlegetList
            (@Field("parameter") String parameter);

    /**
     * Article detail, parsed into ArticleDetailBean.
     */
    @FormUrlEncoded
    @POST("api/article.detail")//资讯详情
    Observable<ArticleDetailBean> articledetail
            (@Field("parameter") String parameter);

    /**
     * Adding and removing favourites (video, teacher and school) are separate endpoints. Each
     * returns a bare BaseBean, so the updated list has to be fetched again through the matching
     * collection-list call.
     */
    @FormUrlEncoded
    @POST("api/user.addVideoCollection")//添加用户课程视频收藏
    Observable<BaseBean> addVideoCollection
            (@Field("parameter") String parameter);

    /**
     * The counterpart of addVideoCollection, with the same request and response shape.
     */
    @FormUrlEncoded
    @POST("api/user.delVideoCollection")//删除用户课程视频收藏
    Observable<BaseBean> delVideoCollection
            (@Field("parameter") String parameter);

    /**
     * Teacher favourite add. It is paired with delTeacherCollection and listed by
     * userteacherCollectionList.
     */
    @FormUrlEncoded
    @POST("api/user.addTeacherCollection")//添加老师收藏
    Observable<BaseBean> addTeacherCollection
            (@Field("parameter") String parameter);

    /**
     * The counterpart of addTeacherCollection.
     */
    @FormUrlEncoded
    @POST("api/user.delTeacherCollection")//删除老师收藏
    Observable<BaseBean> delTeacherCollection
            (@Field("parameter") String parameter);

    /**
     * School favourite add. It is paired with delSchoolCollection and listed by
     * userschoolCollectionList.
     */
    @FormUrlEncoded
    @POST("api/user.addSchoolCollection")//添加学校收藏
    Observable<BaseBean> addSchoolCollection
            (@Field("parameter") String parameter);

    /**
     * The counterpart of addSchoolCollection.
     */
    @FormUrlEncoded
    @POST("api/user.delSchoolCollection")//删除学校收藏
    Observable<BaseBean> delSchoolCollection
            (@Field("parameter") String parameter);

    /**
     * Each favourite list has its own bean type, so the three list calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api/user.schoolCollectionList")//学校收藏列表
    Observable<UserSchoolCollectionListBean> userschoolCollectionList
            (@Field("parameter") String parameter);

    /**
     * Returns teacher favourites only, as UserTeacherCollectionListBean.
     */
    @FormUrlEncoded
    @POST("api/user.teacherCollectionList")//老师收藏列表
    Observable<UserTeacherCollectionListBean> userteacherCollectionList
            (@Field("parameter") String parameter);

    /**
     * Returns video favourites only, as UserVideoCollectionListBean.
     */
    @FormUrlEncoded
    @POST("api/user.videoCollectionList")//课程视频收藏列表
    Observable<UserVideoCollectionListBean> uservideoCollectionList
            (@Field("parameter") String parameter);

    /**
     * The user's own courses, as UserCourseBean.
     */
    @FormUrlEncoded
    @POST("api/user.course")//用户课程
    Observable<UserCourseBean> usercourse
            (@Field("parameter") String parameter);

    /**
     * Lists stored learner entries. These are added by useraddLearn and removed by userdelLearn.
     */
    @FormUrlEncoded
    @POST("api/user.getLearnList")//获取常用信息
    Observable<UserGetLearnListBean> usergetLearnList
            (@Field("parameter") String parameter);

    /**
     * Returns only BaseBean, so a new learner entry appears only after usergetLearnList is called
     * again.
     */
    @FormUrlEncoded
    @POST("api/user.addLearn")//添加学习者信息
    Observable<BaseBean> useraddLearn
            (@Field("parameter") String parameter);

    /**
     * Deletes one learner entry. It has the same request shape as useraddLearn.
     */
    @FormUrlEncoded
    @POST("api/user.delLearn")//删除常用学习者信息
    Observable<BaseBean> userdelLearn
            (@Field("parameter") String parameter);

    /**
     * The user's comment list. Its items are what userdelComment removes.
     */
    @FormUrlEncoded
    @POST("api/user.getCommentList")//获取评论列表
    Observable<UserGetCommentListBean> usergetCommentList
            (@Field("parameter") String parameter);

    /**
     * Deleting a comment returns no refreshed list. The result is just BaseBean.
     */
    @FormUrlEncoded
    @POST("api/user.delComment")//删除评论列表
    Observable<BaseBean> userdelComment
            (@Field("parameter") String parameter);

    /**
     * Posts a course comment. It is distinct from the shop (shopaddComment) and clock-in
     * (daKaPingLun) comment endpoints.
     */
    @FormUrlEncoded
    @POST("api/user.courseComment")//添加评论列表
    Observable<BaseBean> usercourseComment
            (@Field("parameter") String parameter);

    /**
     * One endpoint covers several order operations. The parameter string alone tells the server
     * which one to perform.
     */
    @FormUrlEncoded
    @POST("api/order.operate")//订单操作
    Observable<BaseBean> orderoperate
            (@Field("parameter") String parameter);

    /**
     * The order list under order.*. Shop orders use the separate shop.orderList endpoint and bean.
     */
    @FormUrlEncoded
    @POST("api/order.list")//订单列表
    Observable<OrderListBean> orderlist
            (@Field("parameter") String parameter);

    /**
     * Order detail, parsed into OrderDetailBean.
     */
    @FormUrlEncoded
    @POST("api/order.detail")//订单详情
    Observable<OrderDetailBean> orderdetail
            (@Field("parameter") String parameter);

    /**
     * Feedback submission, answered with a BaseBean.
     */
    @FormUrlEncoded
    @POST("api/user.feedBack")//反馈信息
    Observable<BaseBean> userfeedBack
            (@Field("parameter") String parameter);

    /**
     * The user's coupons. Home and shop coupons use other endpoints and bean types.
     */
    @FormUrlEncoded
    @POST("api/user.couponList")//优惠券列表
    Observable<UserCouponListBean> usercouponList
            (@Field("parameter") String parameter);

    /**
     * Account balance takes a map of form fields, not the parameter string.
     */
    @FormUrlEncoded
    @POST("api/user.balance")//用户账户信息
    Observable<UserBalanceBean> userbalance
            (@FieldMap Map<String, Object> parameter);

    /**
     * Withdrawal under user.*. The distributor withdrawal further down uses a different endpoint
     * and bean.
     */
    @FormUrlEncoded
    @POST("api/user.withdraw")//提现
    Observable<BaseBean> userwithdraw
            (@Field("parameter") String parameter);

    /**
     * Balance history, parsed into BalanceRecordBean.
     */
    @FormUrlEncoded
    @POST("api/user.balanceRecord")//用户账户记录
    Observable<BalanceRecordBean> balanceRecord
            (@Field("parameter") String parameter);

    /**
     * Claims a coupon from the home list that homecouponList returns. The result is only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/home.couponGet")//优惠券领取
    Observable<BaseBean> homecouponGet
            (@Field("parameter") String parameter);

    /**
     * The home-screen coupon list that homecouponGet claims from.
     */
    @FormUrlEncoded
    @POST("api/home.couponList")//优惠券列表
    Observable<HomeCouponListBean> homecouponList
            (@Field("parameter") String parameter);

    /**
     * The join calls make up one payment set: create, then alipay, wxpay or balace, then
     * checkResult. None of them takes another's result, so any link between them rides only inside
     * the caller's parameter strings.
     */
    @FormUrlEncoded
    @POST("api/join.create")//创建计划
    Observable<JoinCreateBean> joincreate
            (@Field("parameter") String parameter);

    /**
     * Each payment channel returns its own bean type, so the three payment calls cannot share a
     * response handler.
     */
    @FormUrlEncoded
    @POST("api/join.alipay")//支付宝
    Observable<JoinAlipayBean> joinalipay
            (@Field("parameter") String parameter);

    /**
     * WeChat payment variant of the join payment. Its result is parsed into JoinWxpayBean.
     */
    @FormUrlEncoded
    @POST("api/join.wxpay")//微信
    Observable<JoinWxpayBean> joinwxpay
            (@Field("parameter") String parameter);

    /**
     * Payment verification runs as a separate request after payment. It returns
     * JoinCheckResultBean.
     */
    @FormUrlEncoded
    @POST("api/join.checkResult")//支付结果验证
    Observable<JoinCheckResultBean> joincheckResult
            (@Field("parameter") String parameter);

    /**
     * Join information, parsed into JoinInfoBean.
     */
    @FormUrlEncoded
    @POST("api/join.info")
    Observable<JoinInfoBean> joininfo
            (@Field("parameter") String parameter);

    /**
     * Balance payment for a join order. It follows the same request shape as the other two payment
     * channels.
     */
    @FormUrlEncoded
    @POST("api/join.balace")//余额支付
    Observable<JoinBalaceBean> joinbalace
            (@Field("parameter") String parameter);

    /**
     * The catalogue for a whole course. Chapter content is loaded separately through
     * coursecatalogueInfo.
     */
    @FormUrlEncoded
    @POST("api/course.catalogue")//课程目录列表
    Observable<CourseCatalogueBean> coursecatalogue
            (@Field("parameter") String parameter);

    /**
     * Paper listing. The categories that filter it come from examscateList.
     */
    @FormUrlEncoded
    @POST("api/exams.paperList")//试卷列表
    Observable<ExamsPaperListBean> examspaperList
            (@Field("parameter") String parameter);

    /**
     * Paper categories, parsed into ExamsCateListBean.
     */
    @FormUrlEncoded
    @POST("api/exams.cateList")//试卷分类列表
    Observable<ExamsCateListBean> examscateList
            (@Field("parameter") String parameter);

    /**
     * The exam endpoints cover start, answer and submit in separate requests. Only start and
     * submit return dedicated beans; goAnswers returns BaseBean.
     */
    @FormUrlEncoded
    @POST("api/exams.startExams")//开始考试
    Observable<ExamsStartExamsBean> examsstartExams
            (@Field("parameter") String parameter);

    /**
     * Posts one round of answers. The result carries only what BaseBean declares.
     */
    @FormUrlEncoded
    @POST("api/exams.goAnswers")//考试作答
    Observable<BaseBean> examsgoAnswers
            (@Field("parameter") String parameter);

    /**
     * Submitting a paper returns ExamsSubmitPaperBean.
     */
    @FormUrlEncoded
    @POST("api/exams.submitPaper")//提交试卷
    Observable<ExamsSubmitPaperBean> examssubmitPaper
            (@Field("parameter") String parameter);

    /**
     * The four record and analysis endpoints below all take maps of form fields. A null map, key
     * or value makes Retrofit throw before anything is sent.
     */
    @FormUrlEncoded
    @POST("api/exams.paperRecord")//试卷作答记录
    Observable<ExamsPaperRecordBean> examspaperRecord
            (@FieldMap Map<String, Object> parameter);

    /**
     * The wrong-answer record, parsed into ExamsWrongRecordBean.
     */
    @FormUrlEncoded
    @POST("api/exams.wrongRecord")//错题本
    Observable<ExamsWrongRecordBean> examswrongRecord
            (@FieldMap Map<String, Object> parameter);

    /**
     * Exam history, parsed into ExamsExamsRecordBean.
     */
    @FormUrlEncoded
    @POST("api/exams.examsRecord")//考试记录
    Observable<ExamsExamsRecordBean> examsexamsRecord
            (@FieldMap Map<String, Object> parameter);

    /**
     * The analysis response is parsed into ExamsExamsRecordBean, the same type as
     * examsexamsRecord. Both results are therefore read through that bean's fields.
     */
    @FormUrlEncoded
    @POST("api/exams.examsAnaly")//考试分析
    Observable<ExamsExamsRecordBean> examsexamsAnaly
            (@FieldMap Map<String, Object> parameter);

    /**
     * App configuration is requested with a map of form fields.
     */
    @FormUrlEncoded
    @POST("api/home.configure")
    Observable<HomeConfigureBean> homeconfigure
            (@FieldMap Map<String, Object> parameter);

    /**
     * Organisation list, sent with the parameter string.
     */
    @FormUrlEncoded
    @POST("api/home.organizationList")
    Observable<HomeOrganizationListBean> homeorganizationList
            (@Field("parameter") String parameter);

    /**
     * Recharge options are requested with a map. The recharge itself goes through yueRecharge.
     */
    @FormUrlEncoded
    @POST("api/join.rechargeConfig")
    Observable<RechargeConfigBean> rechargeConfig
            (@FieldMap Map<String, Object> parameter);


    /**
     * Performs a recharge with the parameter string, returning YueRechargeBean.
     */
    @FormUrlEncoded
    @POST("api/join.yueRecharge")
    Observable<YueRechargeBean> yueRecharge
            (@Field("parameter") String parameter);

    /**
     * Search configuration is requested with a map. Searches themselves go through homesearch.
     */
    @FormUrlEncoded
    @POST("api/home.getSearchConfig")
    Observable<HomeGetSearchConfigBean> homegetSearchConfig
            (@FieldMap Map<String, Object> parameter);

    /**
     * Upgrade information is requested with a map, parsed into HomeUpgradeBean.
     */
    @FormUrlEncoded
    @POST("api/home.upgrade")
    Observable<HomeUpgradeBean> homeupgrade
            (@FieldMap Map<String, Object> parameter);

    /**
     * Key request, parsed into SingleGetKeyBean.
     */
    @FormUrlEncoded
    @POST("api/single.getKey")
    Observable<SingleGetKeyBean> singlegetKey
            (@Field("parameter") String parameter);

    /**
     * Class list, parsed into ClassListBean.
     */
    @FormUrlEncoded
    @POST("api/user.myclasslist")//我的班级
    Observable<ClassListBean> myclasslist
            (@Field("parameter") String parameter);

    /**
     * The path is user.myclasslistdetail, while the method is named myclassdetail.
     */
    @FormUrlEncoded
    @POST("api/user.myclasslistdetail")//我的班级详情
    Observable<ClassdetailBean> myclassdetail
            (@Field("parameter") String parameter);

    /**
     * Shop orders use this shop path and ShopOrderListBean. They are separate from order.list.
     */
    @FormUrlEncoded
    @POST("api/shop.orderList")//订单列表
    Observable<ShopOrderListBean> shoporderList
            (@Field("parameter") String parameter);

    /**
     * The shop home screen is requested with a map of form fields.
     */
    @FormUrlEncoded
    @POST("api/shop.home")//首页
    Observable<ShopHomeBean> shophome
            (@FieldMap Map<String, Object> parameter);

    /**
     * Shop coupons are listed with a map. The user's own shop coupons come from
     * shopmyShopCouponList.
     */
    @FormUrlEncoded
    @POST("api/shop.couponList")
    Observable<ShopCouponListBean> shopcouponList
            (@FieldMap Map<String, Object> parameter);

    /**
     * The user's shop coupons, sent with the parameter string.
     */
    @FormUrlEncoded
    @POST("api/shop.myShopCouponList")
    Observable<ShopMyShopCouponListBean> shopmyShopCouponList
            (@Field("parameter") String parameter);

    /**
     * Claims a shop coupon. The result is only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.shopCouponGet")
    Observable<BaseBean> shopshopCouponGet
            (@Field("parameter") String parameter);

    /**
     * Goods categories, parsed into ShopGoodsCategoryListBean.
     */
    @FormUrlEncoded
    @POST("api/shop.goodsCategoryList")
    Observable<ShopGoodsCategoryListBean> shopgoodsCategoryList
            (@Field("parameter") String parameter);

    /**
     * Goods listing. Filters travel inside the parameter string.
     */
    @FormUrlEncoded
    @POST("api/shop.goodsList")
    Observable<ShopGoodsListBean> shopgoodsList
            (@Field("parameter") String parameter);

    /**
     * Adding to the cart returns ShopAddCartBean. The full cart comes from shopcartList.
     */
    @FormUrlEncoded
    @POST("api/shop.addCart")
    Observable<ShopAddCartBean> shopaddCart
            (@Field("parameter") String parameter);

    /**
     * The cart is requested with a map, while the edits to it (add, change count, delete) use the
     * parameter string.
     */
    @FormUrlEncoded
    @POST("api/shop.cartList")
    Observable<ShopCartListBean> shopcartList
            (@FieldMap Map<String, Object> parameter);

    /**
     * Changes an item's quantity and returns ShopChangeGoodsNumBean.
     */
    @FormUrlEncoded
    @POST("api/shop.changeGoodsNum")
    Observable<ShopChangeGoodsNumBean> shopchangeGoodsNum
            (@Field("parameter") String parameter);

    /**
     * Removes cart items. The result is only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.deleteCart")
    Observable<BaseBean> shopdeleteCart
            (@Field("parameter") String parameter);

    /**
     * Addresses are requested with a map. Adding, deleting and setting the default address use the
     * parameter string.
     */
    @FormUrlEncoded
    @POST("api/shop.getAddressList")
    Observable<ShopGetAddressListBean> shopgetAddressList
            (@FieldMap Map<String, Object> parameter);

    /**
     * Adding an address returns ShopAddAddressBean, unlike delete and set-default, which return
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.addAddress")
    Observable<ShopAddAddressBean> shopaddAddress
            (@Field("parameter") String parameter);

    /**
     * Deletes an address, returning BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.delAddress")
    Observable<BaseBean> shopdelAddress
            (@Field("parameter") String parameter);

    /**
     * Sets the default address, returning BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.setDefaultAddress")
    Observable<BaseBean> shopsetDefaultAddress
            (@Field("parameter") String parameter);

    /**
     * The path segment GoodsSpecPrice starts with a capital letter, unlike the other shop paths.
     */
    @FormUrlEncoded
    @POST("api/shop.GoodsSpecPrice")
    Observable<ShopGoodsSpecPriceBean> shopGoodsSpecPrice
            (@Field("parameter") String parameter);

    /**
     * Points calculation for an order, parsed into ShopIntegralCalculationBean.
     */
    @FormUrlEncoded
    @POST("api/shop.integralCalculation")
    Observable<ShopIntegralCalculationBean> shopintegralCalculation
            (@Field("parameter") String parameter);

    /**
     * The shop checkout spans readyOrder, then generateOrder, then one of wxpay, alipay or balace.
     * Each step is its own request, linked only through the caller's parameter strings.
     */
    @FormUrlEncoded
    @POST("api/shop.readyOrder")
    Observable<ShopReadyOrderBean> shopreadyOrder
            (@Field("parameter") String parameter);

    /**
     * Order creation returns ShopGenerateOrderBean, which precedes the shop payment calls.
     */
    @FormUrlEncoded
    @POST("api/shop.generateOrder")
    Observable<ShopGenerateOrderBean> shopgenerateOrder
            (@Field("parameter") String parameter);

    /**
     * Each shop payment channel has its own bean type, like the join payment calls.
     */
    @FormUrlEncoded
    @POST("api/shop.wxpay")
    Observable<ShopWxpayBean> shopwxpay
            (@Field("parameter") String parameter);

    /**
     * Alipay payment for shop orders, parsed into ShopAlipayBean.
     */
    @FormUrlEncoded
    @POST("api/shop.alipay")
    Observable<ShopAlipayBean> shopalipay
            (@Field("parameter") String parameter);

    /**
     * Balance payment for shop orders, parsed into ShopBalaceBean.
     */
    @FormUrlEncoded
    @POST("api/shop.balace")
    Observable<ShopBalaceBean> shopbalace
            (@Field("parameter") String parameter);

    /**
     * The order actions (cancel, receive, delete, return and cancel-return) all return only
     * BaseBean. Refreshed order state must come from shoporderList or shoporderInfo.
     */
    @FormUrlEncoded
    @POST("api/shop.cancelOrder")
    Observable<BaseBean> shopcancelOrder
            (@Field("parameter") String parameter);

    /**
     * Confirms receipt of an order, returning BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.receiveOrder")
    Observable<BaseBean> shopreceiveOrder
            (@Field("parameter") String parameter);

    /**
     * Deletes an order, returning BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.delOrder")
    Observable<BaseBean> shopdelOrder
            (@Field("parameter") String parameter);

    /**
     * Goods comment list, parsed into ShopCommentListBean.
     */
    @FormUrlEncoded
    @POST("api/shop.commentList")
    Observable<ShopCommentListBean> shopcommentList
            (@Field("parameter") String parameter);

    /**
     * Posts a goods comment. The result is only BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.addComment")
    Observable<BaseBean> shopaddComment
            (@Field("parameter") String parameter);

    /**
     * Order detail for shop orders, separate from order.detail.
     */
    @FormUrlEncoded
    @POST("api/shop.orderInfo")
    Observable<ShopOrderInfoBean> shoporderInfo
            (@Field("parameter") String parameter);

    /**
     * Goods detail, parsed into ShopGoodsInfoBean.
     */
    @FormUrlEncoded
    @POST("api/shop.goodsInfo")
    Observable<ShopGoodsInfoBean> shopgoodsInfo
            (@Field("parameter") String parameter);

    /**
     * Starts a return. shopcancelReturnOrder undoes it through a separate request.
     */
    @FormUrlEncoded
    @POST("api/shop.returnOrder")
    Observable<BaseBean> shopreturnOrder
            (@Field("parameter") String parameter);

    /**
     * Withdraws a return request, returning BaseBean.
     */
    @FormUrlEncoded
    @POST("api/shop.cancelReturnOrder")
    Observable<BaseBean> shopcancelReturnOrder
            (@Field("parameter") String parameter);

    /**
     * The extend summary and its QR code are requested with maps. The list and order views use the
     * parameter string.
     */
    @FormUrlEncoded
    @POST("api/extend.myExtend")
    Observable<ExtendMyExtendBean> extendmyExtend
            (@FieldMap Map<String, Object> parameter);

    /**
     * Extend list, parsed into ExtendMyExtendListBean.
     */
    @FormUrlEncoded
    @POST("api/extend.myExtendList")
    Observable<ExtendMyExtendListBean> extendmyExtendList
            (@Field("parameter") String parameter);

    /**
     * Extend orders, parsed into ExtendMyExtendOrderBean.
     */
    @FormUrlEncoded
    @POST("api/extend.myExtendOrder")
    Observable<ExtendMyExtendOrderBean> extendmyExtendOrder
            (@Field("parameter") String parameter);

    /**
     * The QR code is requested with a map of form fields.
     */
    @FormUrlEncoded
    @POST("api/extend.getQRCode")
    Observable<ExtendGetQRCodeBean> extendgetQRCode
            (@FieldMap Map<String, Object> parameter);

    /**
     * DuiHuan_Bean is also the response type for daKaPingLun and tiJiaoDaKa further down.
     */
    @FormUrlEncoded
    @POST("api/vip.exchange")//兑换码
    Observable<DuiHuan_Bean> duiHuanMa
            (@Field("parameter") String parameter);

    /**
     * Distributor information, parsed into MengShang_Bean.
     */
    @FormUrlEncoded
    @POST("api/distributor.info")//我的盟商
    Observable<MengShang_Bean> mengShang
            (@Field("parameter") String parameter);

    /**
     * Distributor invitation list. Its bean comes from the myretrofit bean package, not the vip
     * package.
     */
    @FormUrlEncoded
    @POST("api/distributor.myuser")//邀请列表
    Observable<YaoQingLieBiao_Bean> yaoQingLieBiao
            (@Field("parameter") String parameter);

    /**
     * Distributor order list, parsed into VipDingDanList_Bean.
     */
    @FormUrlEncoded
    @POST("api/distributor.viporder")//我的订单
    Observable<VipDingDanList_Bean> vipDingDan
            (@Field("parameter") String parameter);

    /**
     * Withdrawal history, which pairs with zhiFuBaoTiXian for adding withdrawals.
     */
    @FormUrlEncoded
    @POST("api/distributor.withdrawList")//提现列表
    Observable<VipTiXianList_Bean> vipTiXianList
            (@Field("parameter") String parameter);

    /**
     * Adds a distributor withdrawal and returns TiXian_Bean. It is separate from user.withdraw.
     */
    @FormUrlEncoded
    @POST("api/distributor.withdrawAdd")//支付宝提现
    Observable<TiXian_Bean> zhiFuBaoTiXian
            (@Field("parameter") String parameter);

    /**
     * The VIP purchase spans getZhiFuFangShi for payment options, then createorder, then balace,
     * alipay or wxpay. The steps share data only through the caller's parameter strings.
     */
    @FormUrlEncoded
    @POST("api/vip.createorder")//VIP购买下单
    Observable<VipDingDan_Bean> vipGouMaiDingDan
            (@Field("parameter") String parameter);

    /**
     * Balance payment for a VIP order, parsed into YeE_Bean.
     */
    @FormUrlEncoded
    @POST("api/vip.balace")//VIP购买余额支付
    Observable<YeE_Bean> yuE
            (@Field("parameter") String parameter);

    /**
     * Alipay payment for a VIP order, parsed into ZhiFuBao_Bean.
     */
    @FormUrlEncoded
    @POST("api/vip.alipay")//支付宝
    Observable<ZhiFuBao_Bean> zhiFuBao
            (@Field("parameter") String parameter);

    /**
     * WeChat payment for a VIP order, parsed into WeiXinZhiFu_Bean.
     */
    @FormUrlEncoded
    @POST("api/vip.wxpay")//微信支付
    Observable<WeiXinZhiFu_Bean> weiXinZhiFu
            (@Field("parameter") String parameter);

    /**
     * Version-one VIP course list. keChengv2Vip reads the same listing from the v2 path with a
     * different bean.
     */
    @FormUrlEncoded
    @POST("api/vip.mylist")//课程列表
    Observable<KeChengVipList_Bean> keChengVipLieBiao
            (@Field("parameter") String parameter);

    /**
     * The path is vip.courselist, parsed into KeChengXiangQing_Bean.
     */
    @FormUrlEncoded
    @POST("api/vip.courselist")//课程详情
    Observable<KeChengXiangQing_Bean> keChengVipXiangQing
            (@Field("parameter") String parameter);

    /**
     * Clock-in feed. Each entry's detail comes from daKaXiangQing and its comments from
     * daKaPingLunList.
     */
    @FormUrlEncoded
    @POST("api/clock.clocklist")//打卡记录
    Observable<DaKaJiLu_Bean> daKaJiLu
            (@Field("parameter") String parameter);

    /**
     * Share card generation, parsed into ShengChengKaPian_Bean.
     */
    @FormUrlEncoded
    @POST("api/clock.shareimage")//生成卡片
    Observable<ShengChengKaPian_Bean> shengChengKaPian
            (@Field("parameter") String parameter);

    /**
     * The response is parsed into DuiHuan_Bean, the same type as the exchange-code call.
     */
    @FormUrlEncoded
    @POST("api/clock.addcomment")//添加评论
    Observable<DuiHuan_Bean> daKaPingLun
            (@Field("parameter") String parameter);

    /**
     * Comments for one clock-in, parsed into DaKaXiangQingPingLun_Bean.
     */
    @FormUrlEncoded
    @POST("api/clock.clockcommentlist")//评论列表
    Observable<DaKaXiangQingPingLun_Bean> daKaPingLunList
            (@Field("parameter") String parameter);

    /**
     * Clock-in detail, parsed into DaKaXiangQing_Bean.
     */
    @FormUrlEncoded
    @POST("api/clock.clockdetail")//打卡详情
    Observable<DaKaXiangQing_Bean> daKaXiangQing
            (@Field("parameter") String parameter);

    /**
     * The user's own clock-ins, separate from the general feed daKaJiLu.
     */
    @FormUrlEncoded
    @POST("api/clock.myclocklist")//我的打卡记录
    Observable<MyDaKajILu_Bean> myDaKaJiLu
            (@Field("parameter") String parameter);

    /**
     * The user's clock-in comments, parsed into MyPingLun_Bean.
     */
    @FormUrlEncoded
    @POST("api/clock.myclockcommentlist")//评论记录
    Observable<MyPingLun_Bean> myPingLun
            (@Field("parameter") String parameter);

    /**
     * Fetches payment options for a VIP purchase. It is the first step before the VIP order and
     * payment calls.
     */
    @FormUrlEncoded
    @POST("api/vip.getpaytype")//vip购买选择支付方式
    Observable<ZhiFuFangShi_Bean> getZhiFuFangShi
            (@Field("parameter") String parameter);

    /**
     * The path carries a v2 segment, so it still resolves under the same base URL. Its result uses
     * a separate bean, KeChengV2VipList_Bean.
     */
    @FormUrlEncoded
    @POST("api/v2/vip.mylist")//课程列表
    Observable<KeChengV2VipList_Bean> keChengv2Vip
            (@Field("parameter") String parameter);


    /**
     * This method sends multipart form data. The named String becomes a part called parameter,
     * with its body made by whichever String converter the Retrofit instance holds. Each element
     * of the unnamed list is added as its own part, so every MultipartBody.Part must already carry
     * its own disposition name and media type.
     */
    @Multipart
    @POST("api/clock.addclock")//提交打卡记录
    Observable<DuiHuan_Bean> tiJiaoDaKa
            (@Part("parameter") String parameter,
             @Part List<MultipartBody.Part> files);

    //修改信息
    @Multipart
    @POST("api/user.modifyInfo")//修改用户信息接口
    Observable<BaseBean> modifyInfo
            (@Part List<MultipartBody.Part> files);

    /**
     * Shares the user.modifyInfo path with the multipart modifyInfo just above, which sends only
     * file parts. This variant sends a form body with the parameter field, so the method chosen
     * decides which body format the server receives.
     */
    @FormUrlEncoded
    @POST("api/user.modifyInfo")//修改用户信息接口
    Observable<BaseBean> modifyInfo1
            (@Field("parameter") String parameter);

    /**
     * User information is requested with a map of form fields. The method name uses the authority
     * prefix, but the path is under user.
     */
    @FormUrlEncoded
    @POST("api/user.infomation")//获取用户的个人基础信息
    Observable<UserInfomationBean> authorityinfomation
            (@FieldMap Map<String, Object> parameter);

}
