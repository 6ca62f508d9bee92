/*
 * Declares the Retrofit service through which the app reaches its backend. Each method describes
 * one HTTP POST whose relative path is resolved against the base URL of the Retrofit instance that
 * builds it. Every method sends the API_KEY argument as the x-api-key header. Most methods are
 * form-encoded, so each @Field becomes a name=value pair in the body, in parameter order. A method
 * sends nothing by itself: it returns a single-use Call, and the reply is converted into the
 * declared model when that Call runs. Several paths are declared more than once with different
 * field sets or response models.
 */
package app.api;

import com.alsavia.career.Model.AchievementsResponse;
import com.alsavia.career.Model.AddCommentResponse;
import com.alsavia.career.Model.AllKeralaExamResponse;
import com.alsavia.career.Model.Bm_List_Response;
import com.alsavia.career.Model.BookPagesResponse;
import com.alsavia.career.Model.BookResponse;
import com.alsavia.career.Model.BookmarkResponse;
import com.alsavia.career.Model.Bookmark_Response;
import com.alsavia.career.Model.CA_Quest_Response;
import com.alsavia.career.Model.CapsuleResponse;
import com.alsavia.career.Model.ClassResponse;
import com.alsavia.career.Model.CommentsResponse;
import com.alsavia.career.Model.CorrectAns_Response;
import com.alsavia.career.Model.Current_Affairs_Response;
import com.alsavia.career.Model.ExamHistoryResponse;
import com.alsavia.career.Model.ExamHistoryTypesResponse;
import com.alsavia.career.Model.ExamListResponse;
import com.alsavia.career.Model.ExpiredExamListResponse;
import com.alsavia.career.Model.FcmUpdateResponse;
import com.alsavia.career.Model.HomeResponse;
import com.alsavia.career.Model.InstituteResponse;
import com.alsavia.career.Model.LiveClassResponse;
import com.alsavia.career.Model.LoginResponse;
import com.alsavia.career.Model.MainCourseResponse;
import com.alsavia.career.Model.MyInstiCapsuleResponse;
import com.alsavia.career.Model.MyInstiResponse;
import com.alsavia.career.Model.MyInsti_Album_Response;
import com.alsavia.career.Model.MyInsti_Gallery_Response;
import com.alsavia.career.Model.Myinsti_Notif_Response;
import com.alsavia.career.Model.NotesResponse;
import com.alsavia.career.Model.NotificationResponse;
import com.alsavia.career.Model.OfflineMarkResponse;
import com.alsavia.career.Model.OtpResponse;
import com.alsavia.career.Model.Performance_Response;
import com.alsavia.career.Model.Pq_Districts_Response;
import com.alsavia.career.Model.Pq_Exam_Response;
import com.alsavia.career.Model.Pq_Questions_Response;
import com.alsavia.career.Model.Pq_Year_Response;
import com.alsavia.career.Model.PrSummeryDetails_Response;
import com.alsavia.career.Model.PrSummerySubDetails_Response;
import com.alsavia.career.Model.PracticeExamResponse;
import com.alsavia.career.Model.PracticeSummeryResponse;
import com.alsavia.career.Model.Q_Issue_Response;
import com.alsavia.career.Model.QnAResponse;
import com.alsavia.career.Model.QuestionNumberResponse;
import com.alsavia.career.Model.RankListResponse;
import com.alsavia.career.Model.RegisterResponse;
import com.alsavia.career.Model.Related_Response;
import com.alsavia.career.Model.DALMERIXResponse;
import com.alsavia.career.Model.DalmerixNoteResponse;
import com.alsavia.career.Model.Search_Response;
import com.alsavia.career.Model.StudyMaterialResponse;
import com.alsavia.career.Model.SubjectsResponse;
import com.alsavia.career.Model.TExamHistory_Response;
import com.alsavia.career.Model.TExamListResponse;
import com.alsavia.career.Model.TExamQuestResponse;
import com.alsavia.career.Model.TopicsResponse;
import com.alsavia.career.Model.UnAnswered_Response;
import com.alsavia.career.Model.UpdateHistoryResponse;
import com.alsavia.career.Model.VideosResponse;
import com.alsavia.career.Model.WrongAns_Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CareerApi {
    // login or registration
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp1")
    Call<LoginResponse> requestOtp1(@Header("x-api-key") String API_KEY,
                                    @Field("mobile") String mobileNumber);

    /**
     * The phone string travels under the key "number" here, while requestOtp1, callOtp and putOtp
     * send it as "mobile". For otp "1234", number "5550000" and app_id 7, the body reads
     * otp=1234&number=5550000&app_id=7. The reply is parsed as OtpResponse, the same model that
     * registerBookByQr and placeBookOrder use.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/otp_check11")
    Call<OtpResponse> checkOtp(@Header("x-api-key") String API_KEY,
                               @Field("otp") String otp,
                               @Field("number") String mobileNumber,
                               @Field("app_id") int app_id);

    /**
     * Fields go out in declaration order: id, name, latitude, longitude, pincode, address,
     * institute_id, app_id. Latitude and longitude are Strings, so the caller chooses their
     * formatting and Retrofit sends the text unchanged apart from form encoding. A null String
     * here is dropped from the body rather than sent empty, while id, institute_id and app_id are
     * always present, even as 0.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/userRegx")
    Call<RegisterResponse> registerUser(@Header("x-api-key") String API_KEY,
                                        @Field("id") int id,
                                        @Field("name") String name,
                                        @Field("latitude") String latitude,
                                        @Field("longitude") String longitude,
                                        @Field("pincode") String pincode,
                                        @Field("address") String address,
                                        @Field("institute_id") int institute_id,
                                        @Field("app_id") int app_id);

    /**
     * It has the same single "mobile" field and the same LoginResponse model as requestOtp1 and
     * putOtp. The three differ only in path, so choosing between them means choosing the server
     * route.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/call_otp")
    Call<LoginResponse> callOtp(@Header("x-api-key") String API_KEY,
                                @Field("mobile") String mobileNumber);

    /**
     * Its path is Mobile_reg/put_otp, without the trailing 1 used by requestOtp1, so the two reach
     * different routes even though the request shape is identical.
     */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp")
    Call<LoginResponse> putOtp(@Header("x-api-key") String API_KEY,
                               @Field("mobile") String mobileNumber);

    // home
    @FormUrlEncoded
    @POST("Question/get_home_data")
    Call<HomeResponse> getHomeData(@Header("x-api-key") String API_KEY,
                                   @Field("id") int id,
                                   @Field("institute_id") int instituteId);

    /**
     * It shares Question/get_question with getQuestionPq. This variant sends user_id as its fourth
     * field and parses the reply as QnAResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<QnAResponse> getQuestion(@Header("x-api-key") String API_KEY,
                                  @Field("subject") int subject,
                                  @Field("level") int level,
                                  @Field("row") int row,
                                  @Field("user_id") int user_id);

    /**
     * It has the same path as getQuestion but sends status where getQuestion sends user_id. The
     * server therefore gets no user_id field at all, and the reply is read as
     * Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<Pq_Questions_Response> getQuestionPq(@Header("x-api-key") String API_KEY,
                                              @Field("subject") int subject,
                                              @Field("level") int level,
                                              @Field("row") int row,
                                              @Field("status") int status);

    /**
     * "class" is a reserved word and cannot name a Java parameter, so the value is held in
     * class_id while the wire key stays "class". All four ints are always sent. For example, type
     * 2 with class 0 still produces type=2&class=0 in the body.
     */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> getSubSubjects(@Header("x-api-key") String API_KEY,
                                          @Field("subject") int subject,
                                          @Field("type") int type,
                                          @Field("class") int class_id,
                                          @Field("institute_id") int institute_id);

    /**
     * It reads comments for one video_id. postVideoComment writes them, using the same video_id
     * and user_id keys, so one pair of ids serves both calls.
     */
    @FormUrlEncoded
    @POST("Question/get_video_comments")
    Call<CommentsResponse> getVideoComments(@Header("x-api-key") String API_KEY,
                                            @Field("video_id") int video_id,
                                            @Field("user_id") int user_id);


    /**
     * All four filters are ints and are always sent. A filter the caller does not want still goes
     * out as, for example, level_id=0. Only the server decides whether 0 means "no filter".
     */
    @FormUrlEncoded
    @POST("Question/get_videos")
    Call<VideosResponse> getVideos(@Header("x-api-key") String API_KEY,
                                   @Field("sub_id") int sub_id,
                                   @Field("course_id") int course_id,
                                   @Field("level_id") int level_id,
                                   @Field("user_id") int user_id);

    /**
     * The first variant takes no sub_id; row is the page. getInstituteVideos2 adds sub_id.
     */
    @FormUrlEncoded
    @POST("Question/get_inst_videos1")
    Call<ClassResponse> getInstituteVideos1(@Header("x-api-key") String API_KEY,
                                            @Field("user_id") int user_id,
                                            @Field("institute_id") int institute_id,
                                            @Field("row") int row);

    /**
     * Every argument after the key is an int, in the order user_id, institute_id, sub_id, row.
     * Swapping two of them still compiles and sends the wrong ids without any error.
     */
    @FormUrlEncoded
    @POST("Question/get_inst_videos2")
    Call<ClassResponse> getInstituteVideos2(@Header("x-api-key") String API_KEY,
                                            @Field("user_id") int user_id,
                                            @Field("institute_id") int institute_id,
                                            @Field("sub_id") int sub_id,
                                            @Field("row") int row);

    /**
     * It sends only user_id and institute_id and parses the reply as LiveClassResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_today_class_link")
    Call<LiveClassResponse> getTodayClassLink(@Header("x-api-key") String API_KEY,
                                              @Field("user_id") int user_id,
                                              @Field("institute_id") int institute_id);

    /**
     * Here row comes before institute_id, the reverse of most methods in this interface. Callers
     * must follow this signature's order, because both parameters are int.
     */
    @FormUrlEncoded
    @POST("Question/get_achievements")
    Call<AchievementsResponse> getAchievements(@Header("x-api-key") String API_KEY,
                                               @Field("row") int row,
                                               @Field("institute_id") int institute_id);

    /**
     * The identifiers are Strings and only row and user_id are ints. A null exam_id, year_id,
     * dist_id or sub_id is left out of the body, whereas row and user_id always appear. For
     * example, with dist_id null the body carries exam_id, year_id, sub_id, row and user_id.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_subwise_questions")
    Call<Pq_Questions_Response> getPqSubwiseQuestions(@Header("x-api-key") String API_KEY,
                                                      @Field("exam_id") String exam_id,
                                                      @Field("year_id") String year_id,
                                                      @Field("dist_id") String dist_id,
                                                      @Field("sub_id") String sub_id,
                                                      @Field("row") int row,
                                                      @Field("user_id") int user_id);
    /**
     * exam_id and sub_id are Strings here, as in getPqDistricts and getPqQuestions, so the same
     * string values can be passed to each without conversion.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_year")
    Call<Pq_Year_Response> getPqYears(@Header("x-api-key") String API_KEY,
                                      @Field("exam_id") String exam_id,
                                      @Field("sub_id") String sub_id);

    /**
     * Compared with getPqYears, this adds year_id between exam_id and sub_id. All three are
     * Strings, so their order matters and the compiler cannot catch a swap.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_district")
    Call<Pq_Districts_Response> getPqDistricts(@Header("x-api-key") String API_KEY,
                                               @Field("exam_id") String exam_id,
                                               @Field("year_id") String year_id,
                                               @Field("sub_id") String sub_id);

    /**
     * It takes the same fields as getPqSubwiseQuestions minus sub_id, sent to
     * Question/get_pq_questions. The server never sees a sub_id key from this call.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_questions")
    Call<Pq_Questions_Response> getPqQuestions(@Header("x-api-key") String API_KEY,
                                               @Field("exam_id") String exam_id,
                                               @Field("year_id") String year_id,
                                               @Field("dist_id") String dist_id,
                                               @Field("row") int row,
                                               @Field("user_id") int user_id);



    /**
     * result and exam_id are Strings here. getPscSkippedList sends exam_id as an int to a Psc_exam
     * path. Both forms give the same text for a numeric id: 42 and "42" each produce exam_id=42.
     */
    @FormUrlEncoded
    @POST("Question/get_skipped_list")
    Call<UnAnswered_Response> getSkippedList(@Header("x-api-key") String API_KEY,
                                             @Field("user_id") int user_id,
                                             @Field("result") String result,
                                             @Field("exam_id") String exam_id);

    /**
     * It sends user_id and institute_id and parses the reply as ExamListResponse, a model separate
     * from ExamHistoryResponse and TExamListResponse used by the other list calls.
     */
    @FormUrlEncoded
    @POST("Question/exams_list")
    Call<ExamListResponse> getExamsList(@Header("x-api-key") String API_KEY,
                                        @Field("user_id") int user_id,
                                        @Field("institute_id") int institute_id);

    /**
     * It sends only level. The reply is parsed as PracticeExamResponse, the model shared by
     * getBookMockTest, getPqOmr and the OMR question methods.
     */
    @FormUrlEncoded
    @POST("Exams/get_practice_question")
    Call<PracticeExamResponse> getPracticeQuestion(@Header("x-api-key") String API_KEY,
                                                         @Field("level") int level);

    // notification
    @FormUrlEncoded
    @POST("Notification/notifications_get")
    Call<NotificationResponse> getNotifications(@Header("x-api-key") String API_KEY,
                                                @Field("user_id") int user_id,
                                                @Field("institute_id") int institute_id);

    // bookmark
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> getBookmark(@Header("x-api-key") String API_KEY,
                                        @Field("user_id") int user_id,
                                        @Field("type") int type,
                                        @Field("con_id") int con_id);

    /**
     * It sends the same three fields, to the same Question/get_bookmark path, with the same
     * Bookmark_Response model as getBookmark. A request from either method is identical on the
     * wire.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> getQuestionBookmark(@Header("x-api-key") String API_KEY,
                                                @Field("user_id") int user_id,
                                                @Field("type") int type,
                                                @Field("con_id") int con_id);

    /**
     * This list call sends user_id and type but no con_id, and parses the reply as
     * Bm_List_Response rather than Bookmark_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_bookmark_list")
    Call<Bm_List_Response> getBookmarkList(@Header("x-api-key") String API_KEY,
                                           @Field("user_id") int user_id,
                                           @Field("type") int type);

    /**
     * It has the same three fields as getSkippedList and getWrongAnswerList (user_id int, result
     * and exam_id Strings). Only the path and response model differ.
     */
    @FormUrlEncoded
    @POST("Question/get_correct_ans_list")
    Call<CorrectAns_Response> getCorrectAnswerList(@Header("x-api-key") String API_KEY,
                                                   @Field("user_id") int user_id,
                                                   @Field("result") String result,
                                                   @Field("exam_id") String exam_id);

    /**
     * It mirrors getCorrectAnswerList but posts to Question/get_wrong_ans_list and parses
     * WrongAns_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_wrong_ans_list")
    Call<WrongAns_Response> getWrongAnswerList(@Header("x-api-key") String API_KEY,
                                               @Field("user_id") int user_id,
                                               @Field("result") String result,
                                               @Field("exam_id") String exam_id);

    // current affairs
    @FormUrlEncoded
    @POST("Question/get_current_affair_date")
    Call<Current_Affairs_Response> getCurrentAffairsByDate(@Header("x-api-key") String API_KEY,
                                                           @Field("first_date") String first_date,
                                                           @Field("second_date") String second_date,
                                                           @Field("institute_id") int institute_id);

    /**
     * It sends a single id field and parses CA_Quest_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_current_affair_questions")
    Call<CA_Quest_Response> getCurrentAffairQuestions(@Header("x-api-key") String API_KEY,
                                                      @Field("id") int id);

    // book
    @FormUrlEncoded
    @POST("Book/reg_book_list")
    Call<BookResponse> getRegisteredBooks(@Header("x-api-key") String API_KEY,
                                          @Field("user_id") int user_id);

    /**
     * It sends only sub_id and reuses PracticeExamResponse, so its reply goes through the same
     * model as getPracticeQuestion.
     */
    @FormUrlEncoded
    @POST("Book/get_mock_test")
    Call<PracticeExamResponse> getBookMockTest(@Header("x-api-key") String API_KEY,
                                          @Field("sub_id") int sub_id);

    /**
     * The code String is form-encoded, so characters such as & or = inside it are percent-escaped
     * and cannot split into extra fields. The reply is read as OtpResponse.
     */
    @FormUrlEncoded
    @POST("Book/qr_register")
    Call<OtpResponse> registerBookByQr(@Header("x-api-key") String API_KEY,
                                          @Field("user_id") int user_id,
                                          @Field("institute_id") int institute_id,
                                          @Field("code") String code,
                                          @Field("book_id") int book_id);

    /**
     * It sends nine fields after the key. All contact and amount values are Strings, so a null one
     * is omitted rather than sent empty. book_id, user_id and institute_id are ints and always
     * sent. number and alt_number are adjacent Strings, so swapping them compiles silently.
     */
    @FormUrlEncoded
    @POST("Book/get_order")
    Call<OtpResponse> placeBookOrder(@Header("x-api-key") String API_KEY,
                                     @Field("book_id") int book_id,
                                     @Field("name") String name,
                                     @Field("address") String address,
                                     @Field("pincode") String pincode,
                                     @Field("number") String number,
                                     @Field("amount") String amount,
                                     @Field("alt_number") String alt_number,
                                     @Field("user_id") int user_id,
                                     @Field("institute_id") int institute_id);


    /**
     * Books are keyed here by "book_no", whereas registerBookByQr and placeBookOrder send
     * "book_id". The caller must supply whatever this route expects under that key.
     */
    @FormUrlEncoded
    @POST("Book/page_list")
    Call<BookPagesResponse> getBookPageList(@Header("x-api-key") String API_KEY,
                                            @Field("user_id") int user_id,
                                            @Field("book_no") int book_no);

    /**
     * It has the same path and fields (portion_id, row, sub_id) as getBookQuestions, and differs
     * only in parsing the reply as Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Book/get_questions")
    Call<Pq_Questions_Response> getBookQuestionsPq(@Header("x-api-key") String API_KEY,
                                               @Field("portion_id") int portion_id,
                                               @Field("row") int row,
                                               @Field("sub_id") int sub_id);

    /**
     * It sends the identical request to getBookQuestionsPq, but parses the reply as QnAResponse.
     */
    @FormUrlEncoded
    @POST("Book/get_questions")
    Call<QnAResponse> getBookQuestions(@Header("x-api-key") String API_KEY,
                                           @Field("portion_id") int portion_id,
                                           @Field("row") int row,
                                           @Field("sub_id") int sub_id);

    /**
     * It takes the portion_id and sub_id pair without row, and parses QuestionNumberResponse.
     */
    @FormUrlEncoded
    @POST("Book/get_questions_count")
    Call<QuestionNumberResponse> getBookQuestionsCount(@Header("x-api-key") String API_KEY,
                                                       @Field("portion_id") int portion_id,
                                                       @Field("sub_id") int sub_id);

    // myinsti
    @FormUrlEncoded
    @POST("Question/get_institute_home")
    Call<MyInstiResponse> getInstituteHome(@Header("x-api-key") String API_KEY,
                                           @Field("id") int id);

    /**
     * Its only field is "id", whereas the album call sends "institute_id". The key name must match
     * exactly, or the server receives an unexpected field.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_notification")
    Call<Myinsti_Notif_Response> getInstituteNotification(@Header("x-api-key") String API_KEY,
                                                          @Field("id") int id);

    /**
     * It sends institute_id alone and parses MyInsti_Album_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_album")
    Call<MyInsti_Album_Response> getInstituteAlbum(@Header("x-api-key") String API_KEY,
                                                   @Field("institute_id") int institute_id);

    /**
     * It is keyed only by album_id, with no user or institute field in the body.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_gallery")
    Call<MyInsti_Gallery_Response> getInstituteGallery(@Header("x-api-key") String API_KEY,
                                                       @Field("album_id") int album_id);

    /**
     * It sends three ints in the order id, institute_id, sub_id, each always present.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_capsule")
    Call<MyInstiCapsuleResponse> getInstituteCapsule(@Header("x-api-key") String API_KEY,
                                                     @Field("id") int id,
                                                     @Field("institute_id") int institute_id,
                                                     @Field("sub_id") int sub_id);

    /**
     * It sends institute_id alone and parses InstituteResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_profile")
    Call<InstituteResponse> getInstituteProfile(@Header("x-api-key") String API_KEY,
                                                @Field("institute_id") int institute_id);

    /**
     * Same path and fields (subject, user_id, row) as getInstituteQuestionsPq; the reply is parsed
     * as QnAResponse.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_questions")
    Call<QnAResponse> getInstituteQuestions(@Header("x-api-key") String API_KEY,
                                            @Field("subject") int subject,
                                            @Field("user_id") int user_id,
                                            @Field("row") int row);

    /**
     * The request is identical to getInstituteQuestions, but the reply goes through
     * Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Question/get_institute_questions")
    Call<Pq_Questions_Response> getInstituteQuestionsPq(@Header("x-api-key") String API_KEY,
                                                        @Field("subject") int subject,
                                                        @Field("user_id") int user_id,
                                                        @Field("row") int row);

    // report error
    @FormUrlEncoded
    @POST("Question/question_issue_report")
    Call<Q_Issue_Response> reportQuestionIssue(@Header("x-api-key") String API_KEY,
                                               @Field("user_id") int user_id,
                                               @Field("type") int type,
                                               @Field("con_id") int con_id,
                                               @Field("description") String description);
    // todayExam report
    @FormUrlEncoded
    @POST("Exams/get_today_exam_summary_test")
    Call<TExamHistory_Response> getTodayExamSummaryTest(@Header("x-api-key") String API_KEY,
                                                        @Field("exam_id") String exam_id,
                                                        @Field("user_id") int user_id);

    /**
     * exam_id is a String here, while the Psc_exam twin sends it as an int. The reply is parsed as
     * PrSummerySubDetails_Response, the same model as getExamSummarySub, not the Details model.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent")
    Call<PrSummerySubDetails_Response> getExamSummaryParent(@Header("x-api-key") String API_KEY,
                                                            @Field("exam_id") String exam_id,
                                                            @Field("id") int id);

    /**
     * It adds top_parent between exam_id and id, and parses PrSummeryDetails_Response, the same
     * model as getExamSummarySubDetails.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent_details")
    Call<PrSummeryDetails_Response> getExamSummaryParentDetails(@Header("x-api-key") String API_KEY,
                                                                @Field("exam_id") String exam_id,
                                                                @Field("top_parent") int top_parent,
                                                                @Field("id") int id);

    /**
     * It sends exam_id String, parent_id and user_id.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub")
    Call<PrSummerySubDetails_Response> getExamSummarySub(@Header("x-api-key") String API_KEY,
                                                         @Field("exam_id") String exam_id,
                                                         @Field("parent_id") int parent_id,
                                                         @Field("user_id") int user_id);

    /**
     * It sends exam_id, sub_id and user_id, with the reply parsed as PrSummeryDetails_Response.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub_details")
    Call<PrSummeryDetails_Response> getExamSummarySubDetails(@Header("x-api-key") String API_KEY,
                                                             @Field("exam_id") String exam_id,
                                                             @Field("sub_id") int sub_id,
                                                             @Field("user_id") int user_id);

    /**
     * Four consecutive int counts (attend_qs, miss_qs, correct_ans, wrong_ans) can be swapped
     * without a compile error. time is a long and goes out as its decimal text; 125000L, for
     * example, becomes time=125000. exam_id is an int here but a String in getTodayExamSummaryX1.
     */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> getTodayExamSummaryX(@Header("x-api-key") String API_KEY,
                                                         @Field("id") int id,
                                                         @Field("time") long time,
                                                         @Field("attend_qs") int attend_qs,
                                                         @Field("miss_qs") int miss_qs,
                                                         @Field("correct_ans") int correct_ans,
                                                         @Field("wrong_ans") int wrong_ans,
                                                         @Field("exam_id") int exam_id,
                                                         @Field("result") String result,
                                                         @Field("exam_type") int exam_type);

    /**
     * Unlike getTodayExamSummaryX, exam_id is a String and a second String, exam_id_o, follows
     * exam_type. A null exam_id_o drops that field entirely.
     */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summary_x1")
    Call<PracticeSummeryResponse> getTodayExamSummaryX1(@Header("x-api-key") String API_KEY,
                                                       @Field("id") int id,
                                                       @Field("time") long time,
                                                       @Field("attend_qs") int attend_qs,
                                                       @Field("miss_qs") int miss_qs,
                                                       @Field("correct_ans") int correct_ans,
                                                       @Field("wrong_ans") int wrong_ans,
                                                       @Field("exam_id") String exam_id,
                                                       @Field("result") String result,
                                                       @Field("exam_type") int exam_type,
                                                       @Field("exam_id_o") String exam_id_o);

    /**
     * It has the same path and fields as getPreliminary and differs only in parsing QnAResponse.
     * type is a String, so a null type is left out of the body.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<QnAResponse> getPreliminaryQuestions(@Header("x-api-key") String API_KEY,
                                       @Field("subject") int subject,
                                       @Field("row") int row,
                                       @Field("user_id") int user_id,
                                       @Field("type") String type,
                                       @Field("status") int status);

    /**
     * The request is identical to getPreliminaryQuestions, parsed as Pq_Questions_Response.
     * getPreliminaryByType posts to the same path with type as an int and no status field.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<Pq_Questions_Response> getPreliminary(@Header("x-api-key") String API_KEY,
                                       @Field("subject") int subject,
                                       @Field("row") int row,
                                       @Field("user_id") int user_id,
                                       @Field("type") String type,
                                       @Field("status") int status);


    /**
     * Question/get_questions_count is declared by several methods with different field sets. This
     * one is the only one sending course_id, between user_id and type. The server sees fields that
     * another variant leaves out as absent, not as zero.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountByCourse(@Header("x-api-key") String API_KEY,
                                                           @Field("subject") int subject,
                                                           @Field("level") int level,
                                                           @Field("user_id") int user_id,
                                                           @Field("course_id") int course_id,
                                                           @Field("type") int type,
                                                           @Field("status") int status,
                                                           @Field("institute_id") int instituteId);

    /**
     * It matches getQuestionsCountByCourse minus course_id. All seven ints are always sent.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCount(@Header("x-api-key") String API_KEY,
                                                   @Field("subject") int subject,
                                                   @Field("level") int level,
                                                   @Field("user_id") int user_id,
                                                   @Field("type") int type,
                                                   @Field("status") int status,
                                                   @Field("institute_id") int instituteId);

    /**
     * Physical_exam has its own get_today_exam_summaryx route. This call adds student_id and
     * omr_type Strings after exam_type, while exam_id stays an int.
     */
    @FormUrlEncoded
    @POST("Physical_exam/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> getPhysicalExamSummary(@Header("x-api-key") String API_KEY,
                                                           @Field("id") int id,
                                                           @Field("time") long time,
                                                           @Field("attend_qs") int attend_qs,
                                                           @Field("miss_qs") int miss_qs,
                                                           @Field("correct_ans") int correct_ans,
                                                           @Field("wrong_ans") int wrong_ans,
                                                           @Field("exam_id") int exam_id,
                                                           @Field("result") String result,
                                                           @Field("exam_type") int exam_type,
                                                           @Field("student_id") String student_id,
                                                           @Field("omr_type") String omr_type);

    /**
     * It sends "class" rather than level. Its argument order is subject, class, status, user_id,
     * type, institute_id, which differs from getQuestionsCount. All are int, so order mistakes
     * compile.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountByClass(@Header("x-api-key") String API_KEY,
                                                          @Field("subject") int subject,
                                                      @Field("class") int class_id,
                                                      @Field("status") int status,
                                                      @Field("user_id") int user_id,
                                                      @Field("type") int type,
                                                      @Field("institute_id") int instituteId);

    /**
     * It posts to the Learning route and appends sub_type as a String after institute_id. A null
     * sub_type is omitted.
     */
    @FormUrlEncoded
    @POST("Learning/get_topics_count")
    Call<QuestionNumberResponse> getLearningTopicsCount(@Header("x-api-key") String API_KEY,
                                                          @Field("subject") int subject,
                                                          @Field("level") int level,
                                                          @Field("user_id") int user_id,
                                                          @Field("status") int status,
                                                          @Field("institute_id") int instituteId,
                                                          @Field("sub_type") String sub_type);

    /**
     * The keys here are "exam", "year" and "district", not the exam_id, year_id and dist_id names
     * used by the get_pq_* calls. Values from those calls must be placed under these keys.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountByExam(@Header("x-api-key") String API_KEY,
                                                         @Field("exam") String exam,
                                                          @Field("year") String year,
                                                          @Field("district") String district,
                                                          @Field("user_id") int user_id,
                                                          @Field("type") int type,
                                                          @Field("status") int status,
                                                          @Field("institute_id") int instituteId);

    /**
     * subject is a String in this variant and there is no status field. For exam "3", year "5",
     * district null and subject "8", the body carries exam, year, subject, user_id, type and
     * institute_id only.
     */
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountBySubject(@Header("x-api-key") String API_KEY,
                                                            @Field("exam") String exam,
                                                         @Field("year") String year,
                                                         @Field("district") String district,
                                                         @Field("subject") String subject,
                                                         @Field("user_id") int user_id,
                                                         @Field("type") int type,
                                                         @Field("institute_id") int instituteId);

    /**
     * The Java parameter named subject goes out under the key "sub_id"; level is always sent.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_exam")
    Call<Pq_Exam_Response> getPqExam(@Header("x-api-key") String API_KEY,
                                               @Field("sub_id") String subject,
                                               @Field("level") int level);

    /**
     * The district goes out as "dist", a third spelling beside dist_id and district. All three
     * values are Strings and may be omitted when null.
     */
    @FormUrlEncoded
    @POST("Exams/get_pq_omr")
    Call<PracticeExamResponse> getPqOmr(@Header("x-api-key") String API_KEY,
                                         @Field("exam") String exam,
                                         @Field("year") String year,
                                         @Field("dist") String dist);


    @POST("Preliminary/get_omr_question")
    Call<PracticeExamResponse> getPreliminaryOmrQuestion(@Header("x-api-key") String API_KEY);

    /**
     * Like getPreliminaryOmrQuestion, it sends only the header, to
     * Preliminary/get_plustwo_omr_question.
     */
    @POST("Preliminary/get_plustwo_omr_question")
    Call<PracticeExamResponse> getPlusTwoOmrQuestion(@Header("x-api-key") String API_KEY);

    /**
     * It sends only the header, to Ldc/get_omr_lgs_question.
     */
    @POST("Ldc/get_omr_lgs_question")
    Call<PracticeExamResponse> getLdcOmrLgsQuestion(@Header("x-api-key") String API_KEY);


    /**
     * It sends only the header. Its singular path differs from the form-encoded
     * Ldc/get_omr_questions used by getLdcOmrQuestions.
     */
    @POST("Ldc/get_omr_question")
    Call<PracticeExamResponse> getLdcOmrQuestion(@Header("x-api-key") String API_KEY);

    /**
     * This plural route is form-encoded and sends user_id plus psc_type as a String.
     */
    @FormUrlEncoded
    @POST("Ldc/get_omr_questions")
    Call<PracticeExamResponse> getLdcOmrQuestions(@Header("x-api-key") String API_KEY,
                                                  @Field("user_id") int user_id,
                                                  @Field("psc_type") String psc_type);
    /**
     * It shares its fields and MainCourseResponse model with getLdcMainsTypes; only the
     * prelims/mains path differs.
     */
    @FormUrlEncoded
    @POST("Ldc/get_prelims_types")
    Call<MainCourseResponse> getLdcPrelimsTypes(@Header("x-api-key") String API_KEY,
                                                @Field("user_id") int user_id,
                                                @Field("institute_id") int institute_id);

    /**
     * type is a String here, whereas getSubSubjects sends it as an int. The same digits produce
     * the same text, so 2 and "2" both become type=2.
     */
    @FormUrlEncoded
    @POST("Ldc/get_sub_subjects")
    Call<SubjectsResponse> getLdcSubSubjects(@Header("x-api-key") String API_KEY,
                                             @Field("subject") int subject,
                                             @Field("type") String type);

    /**
     * It sends the same request shape as getLdcPrelimsTypes, to Ldc/get_mains_types.
     */
    @FormUrlEncoded
    @POST("Ldc/get_mains_types")
    Call<MainCourseResponse> getLdcMainsTypes(@Header("x-api-key") String API_KEY,
                                                @Field("user_id") int user_id,
                                                @Field("institute_id") int institute_id);

    /**
     * Same shape as getLdcSubSubjects, posted under Preliminary instead of Ldc.
     */
    @FormUrlEncoded
    @POST("Preliminary/get_sub_subjects")
    Call<SubjectsResponse> getPreliminarySubSubjects(@Header("x-api-key") String API_KEY,
                                             @Field("subject") int subject,
                                             @Field("type") String type);

    /**
     * The Java parameter "type" is sent as "omr_type". The argument order is exam_id, district_id,
     * user_id, institute_id, then the String.
     */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam")
    Call<TExamQuestResponse> getPscTodayExam(@Header("x-api-key") String API_KEY,
                                             @Field("exam_id") int exam_id,
                                             @Field("district_id") int district_id,
                                             @Field("user_id") int user_id,
                                             @Field("institute_id") int institute_id,
                                             @Field("omr_type") String type);

    /**
     * The order is exam_id, omr_type, user_id, unlike getPscTodayExam where omr_type is last. The
     * same TExamQuestResponse model parses both.
     */
    @FormUrlEncoded
    @POST("Physical_exam/today_exam_physical")
    Call<TExamQuestResponse> getTodayPhysicalExam(@Header("x-api-key") String API_KEY,
                                                  @Field("exam_id") int exam_id,
                                                  @Field("omr_type") String type,
                                                  @Field("user_id") int user_id);

    /**
     * The list is parsed as TExamListResponse, while the Psc_exam list uses AllKeralaExamResponse.
     */
    @FormUrlEncoded
    @POST("Physical_exam/today_exam_list")
    Call<TExamListResponse> getPhysicalExamList(@Header("x-api-key") String API_KEY,
                                                @Field("user_id") int user_id,
                                                @Field("institute_id") int institute_id);

    /**
     * It shares Learning/get_bookmark with getLearningBookmark. This one sends psc_type and
     * exam_type; the other sends sub_type instead. Each request therefore lacks the other's keys.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark")
    Call<Bookmark_Response> getBookmarkU(@Header("x-api-key") String API_KEY,
                                        @Field("user_id") int user_id,
                                        @Field("psc_type") String psc_type,
                                        @Field("exam_type") int exam_type,
                                        @Field("type") int type,
                                        @Field("con_id") int con_id);

    /**
     * It has the same fields as getLdcQuestionsByType and parses QnAResponse. type is a String and
     * is omitted when null.
     */
    @FormUrlEncoded
    @POST("Ldc/get_questions")
    Call<QnAResponse> getLdcQuestions(@Header("x-api-key") String API_KEY,
                                                    @Field("subject") int subject,
                                                    @Field("row") int row,
                                                    @Field("user_id") int user_id,
                                                    @Field("type") String type,
                                                    @Field("status") int status);

    /**
     * The request is identical to getLdcQuestions, parsed as Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Ldc/get_questions")
    Call<Pq_Questions_Response> getLdcQuestionsByType(@Header("x-api-key") String API_KEY,
                                                @Field("subject") int subject,
                                                @Field("row") int row,
                                                @Field("user_id") int user_id,
                                                @Field("type") String type,
                                                @Field("status") int status);

    // psc
    @FormUrlEncoded
    @POST("Psc_exam/today_exam_list")
    Call<AllKeralaExamResponse> getPscTodayExamList(@Header("x-api-key") String API_KEY,
                                                    @Field("user_id") int user_id,
                                                    @Field("institute_id") int institute_id);

    /**
     * It mirrors getExamSummaryParent, but exam_id is an int and the path is under Psc_exam.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent")
    Call<PrSummerySubDetails_Response> getPscExamSummaryParent(@Header("x-api-key") String API_KEY,
                                                            @Field("exam_id") int exam_id,
                                                            @Field("id") int id);

    /**
     * Mirrors getExamSummaryParentDetails with an int exam_id; the same PrSummeryDetails_Response
     * model parses it.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent_details")
    Call<PrSummeryDetails_Response> getPscExamSummaryParentDetails(@Header("x-api-key") String API_KEY,
                                                                @Field("exam_id") int exam_id,
                                                                @Field("top_parent") int top_parent,
                                                                @Field("id") int id);

    /**
     * Mirrors getExamSummarySub with an int exam_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub")
    Call<PrSummerySubDetails_Response> getPscExamSummarySub(@Header("x-api-key") String API_KEY,
                                                         @Field("exam_id") int exam_id,
                                                         @Field("parent_id") int parent_id,
                                                         @Field("user_id") int user_id);

    /**
     * Mirrors getExamSummarySubDetails with an int exam_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub_details")
    Call<PrSummeryDetails_Response> getPscExamSummarySubDetails(@Header("x-api-key") String API_KEY,
                                                             @Field("exam_id") int exam_id,
                                                             @Field("sub_id") int sub_id,
                                                             @Field("user_id") int user_id);

    /**
     * It sends exam_id and user_id and reuses TExamQuestResponse, the model for the today-exam
     * calls.
     */
    @FormUrlEncoded
    @POST("Psc_exam/psc_exam_practice")
    Call<TExamQuestResponse> getPscExamPractice(@Header("x-api-key") String API_KEY,
                                             @Field("exam_id") int exam_id,
                                             @Field("user_id") int user_id);

    /**
     * It parses TExamHistory_Response like getTodayExamSummaryTest, but takes exam_id as an int
     * and lists exam_id before user_id.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_psc_exam_summary")
    Call<TExamHistory_Response> getPscExamSummaryReport(@Header("x-api-key") String API_KEY,
                                                        @Field("exam_id") int exam_id,
                                                        @Field("user_id") int user_id);

    /**
     * Beyond getRankList, it adds institute_id and type. Its four ints go in the order user_id,
     * exam_id, institute_id, type.
     */
    @FormUrlEncoded
    @POST("Psc_exam/rank_list")
    Call<RankListResponse> getPscRankList(@Header("x-api-key") String API_KEY,
                                          @Field("user_id") int user_id,
                                          @Field("exam_id") int exam_id,
                                          @Field("institute_id") int institute_id,
                                          @Field("type") int type);

    /**
     * It has eleven arguments: the getTodayExamSummaryX fields followed by district_id and
     * institute_id. The trailing ints and the four count ints can all be swapped without a compile
     * error.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> getPscTodayExamSummary(@Header("x-api-key") String API_KEY,
                                                         @Field("id") int id,
                                                         @Field("time") long time,
                                                         @Field("attend_qs") int attend_qs,
                                                         @Field("miss_qs") int miss_qs,
                                                         @Field("correct_ans") int correct_ans,
                                                         @Field("wrong_ans") int wrong_ans,
                                                         @Field("exam_id") int exam_id,
                                                         @Field("result") String result,
                                                         @Field("exam_type") int exam_type,
                                                         @Field("district_id") int district_id,
                                                         @Field("institute_id") int institute_id);

    /**
     * Same keys as getSkippedList, but exam_id is an int and the route is Psc_exam.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_skipped_list")
    Call<UnAnswered_Response> getPscSkippedList(@Header("x-api-key") String API_KEY,
                                             @Field("user_id") int user_id,
                                             @Field("result") String result,
                                             @Field("exam_id") int exam_id);
    /**
     * It sends user_id, result and an int exam_id, parsed as WrongAns_Response.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_wrong_ans_list")
    Call<WrongAns_Response> getPscWrongAnswerList(@Header("x-api-key") String API_KEY,
                                               @Field("user_id") int user_id,
                                               @Field("result") String result,
                                               @Field("exam_id") int exam_id);

    /**
     * It sends user_id, result and an int exam_id, parsed as CorrectAns_Response.
     */
    @FormUrlEncoded
    @POST("Psc_exam/get_correct_ans_list")
    Call<CorrectAns_Response> getPscCorrectAnswerList(@Header("x-api-key") String API_KEY,
                                                   @Field("user_id") int user_id,
                                                   @Field("result") String result,
                                                   @Field("exam_id") int exam_id);

    // Learning
    @FormUrlEncoded
    @POST("Learning/get_bookmark")
    Call<Bookmark_Response> getLearningBookmark(@Header("x-api-key") String API_KEY,
                                        @Field("user_id") int user_id,
                                        @Field("sub_type") String sub_type,
                                        @Field("type") int type,
                                        @Field("con_id") int con_id);

    /**
     * sub_type replaces the int type used by getBookmarkList, and the route is
     * Learning/get_bookmark_list.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark_list")
    Call<Bm_List_Response> getLearningBookmarkList(@Header("x-api-key") String API_KEY,
                                           @Field("user_id") int user_id,
                                           @Field("sub_type") String sub_type);

    /**
     * It sends user_id and institute_id and parses TopicsResponse.
     */
    @FormUrlEncoded
    @POST("Learning/get_topics")
    Call<TopicsResponse> getLearningTopics(@Header("x-api-key") String API_KEY,
                                           @Field("user_id") int user_id,
                                           @Field("institute_id") int institute_id);

    /**
     * It has six fields, user_id included. getLearningTopicSubjectsByType posts to the same path
     * without user_id.
     */
    @FormUrlEncoded
    @POST("Learning/get_topic_subjects")
    Call<SubjectsResponse> getLearningTopicSubjects(@Header("x-api-key") String API_KEY,
                                                    @Field("subject") int subject,
                                                    @Field("type") int type,
                                                    @Field("class") int class_id,
                                                    @Field("institute_id") int institute_id,
                                                    @Field("user_id") int user_id,
                                                    @Field("sub_type") String sub_type);

    /**
     * The same request as getLearningTopicSubjects without user_id, so the server receives no user
     * key.
     */
    @FormUrlEncoded
    @POST("Learning/get_topic_subjects")
    Call<SubjectsResponse> getLearningTopicSubjectsByType(@Header("x-api-key") String API_KEY,
                                                    @Field("subject") int subject,
                                                    @Field("type") int type,
                                                    @Field("class") int class_id,
                                                    @Field("institute_id") int institute_id,
                                                    @Field("sub_type") String sub_type);

    /**
     * It sends level and no type, with sub_type last, and parses QnAResponse.
     */
    @FormUrlEncoded
    @POST("Learning/get_questions")
    Call<QnAResponse> getLearningQuestions(@Header("x-api-key") String API_KEY,
                                           @Field("subject") int subject,
                                           @Field("level") int level,
                                           @Field("row") int row,
                                           @Field("user_id") int user_id,
                                           @Field("status") int status,
                                           @Field("sub_type") String sub_type);


    /**
     * It shares Learning/get_questions with getLearningQuestions but sends type instead of level
     * and parses Pq_Questions_Response.
     */
    @FormUrlEncoded
    @POST("Learning/get_questions")
    Call<Pq_Questions_Response> getLearningQuestionsBySubType(@Header("x-api-key") String API_KEY,
                                           @Field("subject") int subject,
                                           @Field("row") int row,
                                           @Field("user_id") int user_id,
                                           @Field("type") int type,
                                           @Field("status") int status,
                                                              @Field("sub_type") String sub_type);

    /**
     * It parses BookmarkResponse, a different model from Bookmark_Response despite the similar
     * name.
     */
    @FormUrlEncoded
    @POST("Learning/get_bookmark_types")
    Call<BookmarkResponse> getBookmarkTypes(@Header("x-api-key") String API_KEY,
                                            @Field("user_id") int user_id,
                                            @Field("institute_id") int institute_id);

    // performance
    @FormUrlEncoded
    @POST("Performance/performance")
    Call<Performance_Response> getPerformance(@Header("x-api-key") String API_KEY,
                                              @Field("user_id") int user_id,
                                              @Field("type") int type,
                                              @Field("ptype") int ptype);
    //exam data

    @FormUrlEncoded
    @POST("Performance/get_exam_list")
    Call<ExamHistoryResponse> getExamList(@Header("x-api-key") String API_KEY,
                                          @Field("user_id") int user_id,
                                          @Field("type") int type,
                                          @Field("row") int row);

    /**
     * It has the getExamList fields plus institute_id, posted to Performance/get_exam_list_old.
     */
    @FormUrlEncoded
    @POST("Performance/get_exam_list_old")
    Call<ExamHistoryResponse> getExamListOld(@Header("x-api-key") String API_KEY,
                                             @Field("user_id") int user_id,
                                             @Field("type") int type,
                                             @Field("row") int row,
                                             @Field("institute_id") int institute_id);

    /**
     * type is a String here, whereas getExamList and getExamListOld send it as an int.
     */
    @FormUrlEncoded
    @POST("Performance/exam_history")
    Call<ExamHistoryTypesResponse> getExamHistoryTypes(@Header("x-api-key") String API_KEY,
                                                       @Field("user_id") int user_id,
                                                       @Field("institute_id") int institute_id,
                                                       @Field("type") String type);

    //prelims
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<Pq_Questions_Response> getPreliminaryByType(@Header("x-api-key") String API_KEY,
                                                     @Field("subject") int subject,
                                                     @Field("row") int row,
                                                     @Field("user_id") int user_id,
                                                     @Field("type") int type);
    // offline marks
    @FormUrlEncoded
    @POST("Offline_mark/get_exam_list")
    Call<ExamHistoryResponse> getOfflineExamList(@Header("x-api-key") String API_KEY,
                                                 @Field("student_id") int student_id,
                                                 @Field("institute_id") int institute_id);

    /**
     * student_id is an int and exam_id a String, and the reply is parsed as OfflineMarkResponse.
     */
    @FormUrlEncoded
    @POST("Offline_mark/get_mark")
    Call<OfflineMarkResponse> getOfflineMark(@Header("x-api-key") String API_KEY,
                                             @Field("student_id") int student_id,
                                             @Field("exam_id") String exam_id);

    /**
     * The correct, wrong and skip counts are Strings, so each is sent as given and omitted when
     * null. The reply uses AddCommentResponse, the same model as postVideoComment.
     */
    @FormUrlEncoded
    @POST("Offline_mark/insert_mark")
    Call<AddCommentResponse> insertOfflineMark(@Header("x-api-key") String API_KEY,
                                               @Field("student_id") int student_id,
                                               @Field("exam_id") String exam_id,
                                               @Field("correct") String correct,
                                               @Field("wrong") String wrong,
                                               @Field("skip") String skip);

    // Update
    @FormUrlEncoded
    @POST("Question/get_updates_list")
    Call<UpdateHistoryResponse> getUpdatesList(@Header("x-api-key") String API_KEY,
                                               @Field("row") int row);

    // dalmerix
    @FormUrlEncoded
    @POST("Question/get_dalmerix")
    Call<Pq_Questions_Response> getDalmerixQuestionList(@Header("x-api-key") String API_KEY,
                                               @Field("subject") int subject,
                                               @Field("class") int class_id,
                                               @Field("row") int row,
                                               @Field("status") int status);

    /**
     * This shares Question/get_dalmerix with getDalmerixQuestionList, but it also sends "user_id" and
     * parses the reply as DALMERIXResponse. The other method omits user_id entirely, so the server
     * sees that field as absent rather than as zero.
     */
    @FormUrlEncoded
    @POST("Question/get_dalmerix")
    Call<DALMERIXResponse> getDalmerixQuestions(@Header("x-api-key") String API_KEY,
                                              @Field("subject") int subject,
                                              @Field("class") int class_id,
                                              @Field("row") int row,
                                              @Field("status") int status,
                                               @Field("user_id") int user_id);

    /**
     * The order is subject, row, status, user_id, all ints and always sent.
     */
    @FormUrlEncoded
    @POST("Question/get_notes")
    Call<NotesResponse> getNotes(@Header("x-api-key") String API_KEY,
                                           @Field("subject") int subject,
                                           @Field("row") int row,
                                           @Field("status") int status,
                                           @Field("user_id") int user_id);

    /**
     * It posts to Dalmerix_notes/get_subject with five ints, standard first, and parses
     * SubjectsResponse.
     */
    @FormUrlEncoded
    @POST("Dalmerix_notes/get_subject")
    Call<SubjectsResponse> getDalmerixNotesSubjects(@Header("x-api-key") String API_KEY,
                                                @Field("standard") int standard,
                                                @Field("institute_id") int institute_id,
                                                 @Field("user_id") int user_id,
                                                 @Field("row") int row,
                                                 @Field("sub_id") int sub_id);

    /**
     * The order is sub_id, standard, user_id, not the standard-first order of
     * getDalmerixNotesSubjects.
     */
    @FormUrlEncoded
    @POST("Dalmerix_notes/get_notes")
    Call<DalmerixNoteResponse> getDalmerixNotes(@Header("x-api-key") String API_KEY,
                                          @Field("sub_id") int sub_id,
                                          @Field("standard") int standard,
                                          @Field("user_id") int user_id);

    // video
    @FormUrlEncoded
    @POST("Question/get_capsule")
    Call<CapsuleResponse> getCapsule(@Header("x-api-key") String API_KEY,
                                     @Field("subject") int sub_id,
                                     @Field("status") int status,
                                     @Field("institute_id") int institute_id,
                                     @Field("row") int row,
                                     @Field("user_id") int user_id);

    /**
     * The comment text is form-encoded, so & and = inside it are escaped rather than starting new
     * fields. The three ids are always sent.
     */
    @FormUrlEncoded
    @POST("Question/video_comment")
    Call<AddCommentResponse> postVideoComment(@Header("x-api-key") String API_KEY,
                                              @Field("video_id") int video_id,
                                              @Field("user_id") int user_id,
                                              @Field("institute_id") int institute_id,
                                              @Field("comment") String comment);

    // study material
    @FormUrlEncoded
    @POST("Question/get_study_material")
    Call<StudyMaterialResponse> getStudyMaterial(@Header("x-api-key") String API_KEY,
                                                 @Field("institute_id") int institute_id,
                                                 @Field("date") String date,
                                                 @Field("user_id") int user_id);

    /**
     * It sends user_id and the token String. A null token drops the fcm field from the body.
     */
    @FormUrlEncoded
    @POST("Notification/fcm_update")
    Call<FcmUpdateResponse> updateFcmToken(@Header("x-api-key") String API_KEY,
                                           @Field("user_id") int user_id,
                                           @Field("fcm") String fcm);

    /**
     * exam_id is a String and exam_name is added last. time is a long and goes out as its decimal
     * text.
     */
    @FormUrlEncoded
    @POST("Question/get_pq_practice_summary")
    Call<PracticeSummeryResponse> getPqPracticeSummary(@Header("x-api-key") String API_KEY,
                                                       @Field("id") int id,
                                                       @Field("time") long time,
                                                       @Field("attend_qs") int attend_qs,
                                                       @Field("miss_qs") int miss_qs,
                                                       @Field("correct_ans") int correct_ans,
                                                       @Field("wrong_ans") int wrong_ans,
                                                       @Field("exam_id") String exam_id,
                                                       @Field("result") String result,
                                                       @Field("exam_type") int exam_type,
                                                       @Field("exam_name") String exam_name);

    /**
     * exam_id comes last, after exam_type, and is a String. Positional callers copying from
     * getPqPracticeSummary must reorder their arguments.
     */
    @FormUrlEncoded
    @POST("Exams/get_summary_practice_exam")
    Call<PracticeSummeryResponse> getPracticeExamSummaryP(@Header("x-api-key") String API_KEY,
                                                       @Field("id") int id,
                                                       @Field("time") long time,
                                                       @Field("attend_qs") int attend_qs,
                                                       @Field("miss_qs") int miss_qs,
                                                       @Field("correct_ans") int correct_ans,
                                                       @Field("wrong_ans") int wrong_ans,
                                                       @Field("result") String result,
                                                       @Field("exam_type") int exam_type,
                                                       @Field("exam_id") String exam_id);

    /**
     * It sends exam_id as an int. getTodayExamPractice posts to a different path with a String
     * exam_id.
     */
    @FormUrlEncoded
    @POST("Question/today_exam")
    Call<TExamQuestResponse> getTodayExam(@Header("x-api-key") String API_KEY,
                                          @Field("exam_id") int exam_id);

    /**
     * It sends a String exam_id; a null value leaves the body empty of fields.
     */
    @FormUrlEncoded
    @POST("Question/today_exam_practice")
    Call<TExamQuestResponse> getTodayExamPractice(@Header("x-api-key") String API_KEY,
                                                  @Field("exam_id") String exam_id);

    @FormUrlEncoded
    @POST("Question/rank_list")
    Call<RankListResponse> getRankList(@Header("x-api-key") String API_KEY,
                                       @Field("user_id") int user_id,
                                       @Field("exam_id") int exam_id);

    /**
     * It adds row after user_id and institute_id, and parses ExpiredExamListResponse.
     */
    @FormUrlEncoded
    @POST("Exams/today_exam_list_over")
    Call<ExpiredExamListResponse> getExpiredExamList(@Header("x-api-key") String API_KEY,
                                                     @Field("user_id") int user_id,
                                                     @Field("institute_id") int institute_id,
                                                     @Field("row") int row);


    // Qna API
    @FormUrlEncoded
    @POST("Question/get_questions_count")
    Call<QuestionNumberResponse> getQuestionsCountByPscType(@Header("x-api-key") String API_KEY,
                                                            @Field("subject") int subject,
                                                      @Field("type") int type,
                                                      @Field("psc_type") String psc_type,
                                                      @Field("status") int status);

    /**
     * The search text is form-encoded, and a null search omits that key while row, type and
     * institute_id are always sent.
     */
    @FormUrlEncoded
    @POST("Search/search_result")
    Call<Search_Response> getSearchResult(@Header("x-api-key") String API_KEY,
                                                          @Field("search") String search,
                                                          @Field("row") int row,
                                                          @Field("type") int type,
                                                          @Field("institute_id") int institute_id);

    // answer_related
    @FormUrlEncoded
    @POST("Question/answer_related")
    Call<Related_Response> getAnswerRelated(@Header("x-api-key") String API_KEY,
                                            @Field("answer") String answer);
}
