/*
 * Declares the HTTP endpoints the app calls for its school-management features as one Retrofit
 * service interface. The features covered are class and hostel attendance, announcements, remarks,
 * study-material stores, transport tracking and SMS, chat, timetables and lesson plans, HR
 * details, login and registration, tests, wallets, inquiries, expenses, homework, exam results,
 * holidays and voice calls. Retrofit builds the implementation at run time, and each method
 * returns a Call that sends nothing until the caller executes or enqueues it. Most methods post
 * form-encoded fields to absolute URLs, a few use paths relative to the Retrofit base URL, and
 * uploads use multipart bodies. The interface holds no state, and each response body is parsed
 * into the declared model class by the converter installed on the Retrofit instance.
 */
package com.fenvorix.retrofit.retrofitClasses;

import com.fenvorix.attendance.model.AttendanceHistoryModel;
import com.fenvorix.attendance.model.ClassWiseTakeAttendanceModel;
import com.fenvorix.attendance.model.ClasswiseAttendanceModel;
import com.fenvorix.hostel.model.FloorListWithRoomDataFile;
import com.fenvorix.hostel.model.HostelAttendanceHistoryModel;
import com.fenvorix.hostel.model.HostelDashboardFlagModel;
import com.fenvorix.hostel.model.HostelDataFile;
import com.fenvorix.hostel.model.HostelFloorListDataFile;
import com.fenvorix.hostel.model.HostelMultipleFloorListModel;
import com.fenvorix.hostel.model.HostelMultipleRoomListModel;
import com.fenvorix.hostel.model.HostelQrUserDirectorySearch;
import com.fenvorix.hostel.model.HostelSearchUserModel;
import com.fenvorix.hostel.model.HostelSmsBalanceModel;
import com.fenvorix.hostel.model.HostelSmsHistoryListModel;
import com.fenvorix.hostel.model.HostelStaffListDataFile;
import com.fenvorix.hostel.model.HostelTakeAttendanceDataFile;
import com.fenvorix.hostel.model.HostelTypeListDataFile;
import com.fenvorix.hostel.model.HostelUserCountForModel;
import com.fenvorix.hostel.model.HostelUserDataFile;
import com.fenvorix.hostel.model.HostelUserDirectorySearch;
import com.fenvorix.hostel.model.HostelWalletTransactionDataFile;
import com.fenvorix.hostel.model.HostelWingListDataFile;
import com.fenvorix.hostel.model.InstituteDetailDataFile;
import com.fenvorix.hostel.model.UserDetailDataFile;
import com.fenvorix.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.fenvorix.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.fenvorix.hrmsModule.model.FacultySalaryHistoryModel;
import com.fenvorix.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.fenvorix.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.fenvorix.model.AddVoiceNoteModel;
import com.fenvorix.model.AllClassRoomListForFilterModel;
import com.fenvorix.model.AllMaterialFileListModel;
import com.fenvorix.model.AllMaterialStoreListModel;
import com.fenvorix.model.AnnouncementDashboardModel;
import com.fenvorix.model.AnnouncementDeleteModel;
import com.fenvorix.model.AnnouncementInstituteDataModel;
import com.fenvorix.model.AnnouncementLikeStatusModel;
import com.fenvorix.model.AnnouncementLikeViewModel;
import com.fenvorix.model.AnnouncementListModel;
import com.fenvorix.model.AnnouncementUserCountModel;
import com.fenvorix.model.AttendanceSyncData;
import com.fenvorix.model.AuthenticationCountryListModel;
import com.fenvorix.model.AuthenticationLoginDataModel;
import com.fenvorix.model.AuthenticationRegisterFirstPhaseModel;
import com.fenvorix.model.AuthenticationSendOtpModel;
import com.fenvorix.model.AuthenticationSendRegistrationOtpModel;
import com.fenvorix.model.AuthenticationUserRegisterModel;
import com.fenvorix.model.BulkSmsListModel;
import com.fenvorix.model.BulkSmsPublishModel;
import com.fenvorix.model.CanteenListModel;
import com.fenvorix.model.CanteenMenuListModel;
import com.fenvorix.model.ChatConfiguration;
import com.fenvorix.model.ChatTopicCategory;
import com.fenvorix.model.ChatUploadAttachmentModel;
import com.fenvorix.model.CheckGeneralSettingsModel;
import com.fenvorix.model.CheckVoiceCallCreditModel;
import com.fenvorix.model.ClassDepartmentModel;
import com.fenvorix.model.ClassroomListing;
import com.fenvorix.model.DriverModel;
import com.fenvorix.model.ExamResultReportCardModel;
import com.fenvorix.model.ExamResultSubjectwiseSummeryModel;
import com.fenvorix.model.ExamScheduleListCalendarDataModel;
import com.fenvorix.model.ExpenseAllDueVoucherListModel;
import com.fenvorix.model.ExpenseAllVoucherListModel;
import com.fenvorix.model.ExpenseCategoryListModel;
import com.fenvorix.model.ExpenseCollectionCenterModel;
import com.fenvorix.model.ExpenseInstituteCompanyDataModel;
import com.fenvorix.model.GenericAPIResponse;
import com.fenvorix.model.GenericAPIResponseForCreateMsg;
import com.fenvorix.model.GetStudentIdDataFile;
import com.fenvorix.model.HolidayClassJobListModel;
import com.fenvorix.model.HolidayDataModel;
import com.fenvorix.model.HolidayEventCreateModel;
import com.fenvorix.model.HomeWorkStudentModel;
import com.fenvorix.model.HomeworkResponseModel;
import com.fenvorix.model.InquiryClassSubjectListModel;
import com.fenvorix.model.InquiryDetails;
import com.fenvorix.model.InquiryFollowList;
import com.fenvorix.model.InquiryListModel;
import com.fenvorix.model.InquiryNotesListing;
import com.fenvorix.model.InquirySaveConfirmedAdmissionModel;
import com.fenvorix.model.InquiryTemplateListModel;
import com.fenvorix.model.InquiryUserModel;
import com.fenvorix.model.InquiryYearsList;
import com.fenvorix.model.InstituteProfileModel;
import com.fenvorix.model.LeaveReason;
import com.fenvorix.model.LeaveStatus;
import com.fenvorix.model.LessonPlanLecturesModel;
import com.fenvorix.model.LessonPlannerSubjectModel;
import com.fenvorix.model.LessonPlannerTopicModel;
import com.fenvorix.model.LessonSummaryModel;
import com.fenvorix.model.LessonSummaryTopicModel;
import com.fenvorix.model.LiveLocationVehicleStatus;
import com.fenvorix.model.QuizListModel;
import com.fenvorix.model.QuizListNewDataFile;
import com.fenvorix.model.RemarkListFacultyAdminModel;
import com.fenvorix.model.RemarkTimeLineModel;
import com.fenvorix.model.RoleList;
import com.fenvorix.model.RouteListModel;
import com.fenvorix.model.RouteWayPoints;
import com.fenvorix.model.SandwichRuleAPI;
import com.fenvorix.model.SearchInquiryListModel;
import com.fenvorix.model.SearchUserProfile;
import com.fenvorix.model.SearchUserResultInChatModule;
import com.fenvorix.model.SendVoiceMessage;
import com.fenvorix.model.SocketURL;
import com.fenvorix.model.StoreVehicleLogModel;
import com.fenvorix.model.TimeTableData;
import com.fenvorix.model.TransportationAttendanceAbsentPresentModel;
import com.fenvorix.model.TransportationAttendanceReportModel;
import com.fenvorix.model.TransportationDashBoardModel;
import com.fenvorix.model.TransportationRouteWaypointModel;
import com.fenvorix.model.TransportationSendAllSmsModel;
import com.fenvorix.model.TransportationSendSMSCountModel;
import com.fenvorix.model.TransportationSendSmsModel;
import com.fenvorix.model.TransportationStudentModel;
import com.fenvorix.model.UserRemarkDetailsModel;
import com.fenvorix.model.UserRemarkFlagForWebviewModel;
import com.fenvorix.model.UserRemarkTypeCategoryModel;
import com.fenvorix.model.UserSummeryDetailsScreen;
import com.fenvorix.model.VehicleLiveTracking;
import com.fenvorix.model.VoiceMessageListModel;
import com.fenvorix.model.WalletCollectionCenter;
import com.fenvorix.model.WalletTransactionList;
import com.fenvorix.transportation.model.TransportationAttendanceResponse;
import com.school.model.AudienceData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiInterface {

    // leave status for attendance
    @FormUrlEncoded
    @POST("attendance/setting")
    Call<LeaveStatus> checkLeaveStatusForAttendance(@Field("institute_id") String instituteId,
                                                    @Field("classroom_id") String classroomId,
                                                    @Field("date") String date);

    // Exam Schedule Display on List and Arrange Date Wise according to Calendar Month
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/examscheduler_new/calendar/exam_list")
    Call<ExamScheduleListCalendarDataModel> getExamListDateWise(@Field("user_id") String user_id,
                                                                @Field("inst_user_id") String inst_user_id,
                                                                @Field("i_id") String i_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("month") String month,
                                                                @Field("subject_ids") String subject_ids,
                                                                @Field("standard_id") String standard_id,
                                                                @Field("classroom_ids") String classroom_ids,
                                                                @Field("status") String status);

    // Used to fetch HR Employee leave reason
    @POST("https://erp.campus-portal.example/api/faculty_leave/leave_reason")
    @FormUrlEncoded
    Call<LeaveReason> fetchLeaveReason(@Field("institute_user_id") String institute_user_id);

    // Used to fetch HR Employee leave sandwich rule
    @POST("https://erp.campus-portal.example/api/faculty_leave/check_sandwitch_rules")
    @FormUrlEncoded
    Call<SandwichRuleAPI> fetchSandwichRule(@Field("institute_user_id") String institute_user_id,
                                            @Field("institute_id") String institute_id,
                                            @Field("hrms_id") String hrms_id,
                                            @Field("startdate") String startdate,
                                            @Field("enddate") String enddate,
                                            @Field("is_partial_option_selected") String is_partial_option_selected);


    // canteen list api
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/canteen_manage/canteen_list")
    Call<CanteenListModel> getCanteenListing(@Field("institute_id") String instituteId);

    // canteen menu list api
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/canteen_manage/menu_detail")
    Call<CanteenMenuListModel> getCanteenMenuListing(@Field("institute_id") String instituteId,
                                                     @Field("canteen_id") String canteenId,
                                                     @Field("menu_date") String menuDate,
                                                     @Field("search_text") String searchText,
                                                     @Field("month_number") String monthNumber);


    // get Annoucement Attachment Delete
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/delete_announcement_attachment")
    Call<GenericAPIResponse> getAnnouncementAttachmentDeleteModel(@Field("attachment_id") String attachmentId);

    // get Announcement Listing Model
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/announcement_list")
    Call<AnnouncementListModel> getAnnouncementListing(@Field("institute_id") String instituteId,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("offset") String offset,
                                                       @Field("limit") String limit);


    // get Announcement listing Dashboard Model API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/dashboard_announcement")
    Call<AnnouncementDashboardModel> getAnnouncementDashboardModelCall(@Field("institute_id") String instituteId,
                                                                       @Field("institute_user_id") String institutUserId);

    // get Announcement Delete Model Call
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/delete_announcement")
    Call<AnnouncementDeleteModel> getAnnouncementDeleteStatus(@Field("institute_user_id") String instituteUserId,
                                                              @Field("announcement_id") String announcement_id);

    // get Like and UnLike Annnouncement
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/like_announcement")
    Call<AnnouncementLikeStatusModel> getAnnouncementLikeStatus(@Field("institute_id") String instituteId,
                                                                @Field("institute_user_id") String instituteUserId,
                                                                @Field("announcement_id") String announcement_id,
                                                                @Field("like") String like);


    // get Annoucement like View LIsting
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/get_like_users")
    Call<AnnouncementLikeViewModel> getAnnouncementLikeViewListing(@Field("announcement_id") String announcement_id,
                                                                   @Field("type") String type,
                                                                   @Field("offset") String offset,
                                                                   @Field("limit") String limit);

    // get Annoucement User Count Listing
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/get_users_count")
    Call<AnnouncementUserCountModel> getAnnouncementUserCountListing(@Field("institute_details") String instituteDetails,
                                                                     @Field("roles") String roles);


    // get Institute Department Role Listing
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/announcement/get_institutes_lists")
    Call<AnnouncementInstituteDataModel> getInstituteDepartmentRoleListing(@Field("institute_id") String instituteId,
                                                                           @Field("institute_user_id") String institutUserId,
                                                                           @Field("user_id") String user_id,
                                                                           @Field("role_id") String role_id,
                                                                           @Field("year_id") String year_id);


    // get Announcement Publish Model Call
    @Multipart
    @POST("https://erp.campus-portal.example/api/announcement/store_announcement")
    Call<GenericAPIResponse> getAnnouncementPublishModel(@Part("announcement_id") RequestBody announcement_id,
                                                         @Part("institute_id") RequestBody institute_id,
                                                         @Part("institute_user_id") RequestBody institute_user_id,
                                                         @Part("year_id") RequestBody year_id,
                                                         @Part("department_id") RequestBody department_id,
                                                         @Part("institute_details") RequestBody institute_details,
                                                         @Part("roles") RequestBody roles,
                                                         @Part("description") RequestBody description,
                                                         @Part("audio_name") RequestBody audio_name,
                                                         @Part("publish_later") RequestBody publish_later,
                                                         @Part("publish_later_date") RequestBody publish_later_date,
                                                         @Part("publish_later_time") RequestBody publish_later_time,
                                                         @Part("send_sms") RequestBody send_sms,
                                                         @Part List<MultipartBody.Part> AttachmentList);


    // Horizontal Annoucement Listing API END

    //Remark Module - Admin & Faculty
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/list_remarks")
    Call<RemarkListFacultyAdminModel> getRemarkListFacultyAdminModelList(@Field("role_id") String role_id,
                                                                         @Field("institute_id") String institute_id,
                                                                         @Field("institute_user_id") String institute_user_id,
                                                                         @Field("year_id") String year_id,
                                                                         @Field("search") String search,
                                                                         @Field("category_ids") String category_ids,
                                                                         @Field("type_ids") String type_ids,
                                                                         @Field("from_date") String from_date,
                                                                         @Field("to_date") String to_date,
                                                                         @Field("privacys") String privacys,
                                                                         @Field("limit") int limit,
                                                                         @Field("offset") int offset);


    /**
     * Fetches a single remark by its numeric remark_id, scoped by the caller's role, institute,
     * institute user and year, and parses it into UserRemarkDetailsModel. remark_id is an int, so
     * Retrofit writes its decimal text; 42 is sent as remark_id=42. The string fields are
     * form-encoded, so a space inside any of them is sent as a plus sign and reserved characters
     * are percent-escaped rather than splitting the body.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/remark_detail")
    Call<UserRemarkDetailsModel> getRemarkDetailsFacultyAdminModelList(@Field("role_id") String role_id,
                                                                       @Field("institute_id") String institute_id,
                                                                       @Field("institute_user_id") String institute_user_id,
                                                                       @Field("year_id") String year_id,
                                                                       @Field("remark_id") int remark_id);

    /**
     * Deletes the remark named by remark_id on behalf of institute_user_id, and posts only those
     * two fields. The result is the shared GenericAPIResponse, so the caller must read its status
     * fields to tell a refusal from success. If the server answers with a non-2xx status, Retrofit
     * still calls onResponse, but isSuccessful() is false and body() is null. A network or parse
     * failure goes to onFailure instead.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/delete_remark")
    Call<GenericAPIResponse> getDeleteRemarkResponse(@Field("institute_user_id") String institute_user_id,
                                                     @Field("remark_id") int remark_id);


    /**
     * Removes one attachment from a remark. Both ids are ints sent in decimal, in parameter order,
     * so the pair (15, 42) goes out as attachment_id=15&remark_id=42. The announcement attachment
     * delete declared earlier posts only a string attachment_id. This endpoint also needs the
     * owning remark, so both numbers must be known before the call is built.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/remark_attachment_delete")
    Call<GenericAPIResponse> getRemarkAttachmentDeleteModel(@Field("attachment_id") int attachment_id,
                                                            @Field("remark_id") int remark_id);

    /**
     * Pages through one user's remark timeline. It takes the same search, category, type,
     * date-range and privacy filters as getRemarkListFacultyAdminModelList, and the same int limit
     * and offset, but returns RemarkTimeLineModel. The filter values are plain strings, so any
     * list of ids has to be flattened into one string by the caller. institute_user_id is the only
     * field that separates this request from the institute-wide timeline below.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/user_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkTimeLineList(@Field("role_id") String role_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("search") String search,
                                                    @Field("category_ids") String category_ids,
                                                    @Field("type_ids") String type_ids,
                                                    @Field("from_date") String from_date,
                                                    @Field("to_date") String to_date,
                                                    @Field("privacys") String privacys,
                                                    @Field("limit") int limit,
                                                    @Field("offset") int offset);

    /**
     * Requests the institute-wide remark timeline. It has the same filter and paging fields and
     * the same RemarkTimeLineModel result as the per-user timeline above, but it omits
     * institute_user_id. Every argument except limit and offset is a String, so passing them in
     * the wrong position still compiles. For example, swapping from_date and to_date only shows up
     * in the server's answer.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/institute_remarks_timeline")
    Call<RemarkTimeLineModel> getRemarkInstituteTimeLineList(@Field("role_id") String role_id,
                                                             @Field("institute_id") String institute_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("search") String search,
                                                             @Field("category_ids") String category_ids,
                                                             @Field("type_ids") String type_ids,
                                                             @Field("from_date") String from_date,
                                                             @Field("to_date") String to_date,
                                                             @Field("privacys") String privacys,
                                                             @Field("limit") int limit,
                                                             @Field("offset") int offset);

    /**
     * Loads remark types and categories into UserRemarkTypeCategoryModel. The request is scoped
     * only by role, institute and institute user, with no year, search or paging fields. The whole
     * result therefore comes back in one response instead of in offset-based pages like the remark
     * lists above.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_remark/remarks_category")
    Call<UserRemarkTypeCategoryModel> getUserRemarkTypeCategoryList(@Field("role_id") String role_id,
                                                                     @Field("institute_id") String institute_id,
                                                                     @Field("institute_user_id") String institute_user_id);


    /**
     * Posts only institute_id to the create-side custom-field check of the remark web view and
     * parses the reply into UserRemarkFlagForWebviewModel. The edit-side check below returns the
     * same model class, so code that reads the flag can serve both cases. The only difference in
     * the request is the remark_id the edit check adds.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user-remark/webview/check/custom-field/create")
    Call<UserRemarkFlagForWebviewModel> getAddRemarkFlagForWebview(@Field("institute_id") String institute_id);

    /**
     * The edit-side counterpart of the create check above. It sends institute_id plus the int
     * remark_id of the remark being edited, so it cannot be built before that remark is chosen.
     * The reply uses the same UserRemarkFlagForWebviewModel, which lets one parsing path handle
     * both flags.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user-remark/webview/check/custom-field/edit")
    Call<UserRemarkFlagForWebviewModel> getEditRemarkFlagForWebview(@Field("institute_id") String institute_id,
                                                                    @Field("remark_id") int remark_id
    );


    //Remark Module Close

    // get userdata by room number API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/user_data_by_room")
    Call<HostelUserDirectorySearch> callUserDataByRoom(@FieldMap HashMap<String, String> data);


    // get Store lSt API
    @POST("https://erp.campus-portal.example/api/list_all_material")
    @FormUrlEncoded
    Call<AllMaterialStoreListModel> getAllMaterialList(@Field("institute_id") String institute_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("classroom_id") String class_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("search_store") String search_store,
                                                       @Field("limit") int limit,
                                                       @Field("offset") int offset);


    //get create multiple store api
    @POST("https://erp.campus-portal.example/api/create_multiple_store ")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getCreateMultipleStore(@Field("institute_id") String instutute_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("class_id") String class_id,
                                                                @Field("department_id") String dept_id,
                                                                @Field("user_id") String user_id,
                                                                @Field("store_name") String storeName, @Field("can_upload") int canUpload);

    //get update material store name
    @POST("https://erp.campus-portal.example/api/update_store")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getUpdateMaterialStoreName(@Field("user_id") String user_id,
                                                                    @Field("store_name") String StoreName,
                                                                    @Field("store_id") String store_id, @Field("can_upload") int canUpload);

    //get delete material store
    @POST("https://erp.campus-portal.example/api/delete_store")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getDeleteMaterialStore(@Field("user_id") String user_id,
                                                                @Field("store_id") int store_id);


    //get all material file list
    @POST("https://erp.campus-portal.example/api/list_material")
    @FormUrlEncoded
    Call<AllMaterialFileListModel> getAllMaterialFileList(@Field("user_id") String user_id,
                                                          @Field("store_id") int store_id,
                                                          @Field("limit") int limit,
                                                          @Field("offset") int offset);


    // get delete material file
    @POST("https://erp.campus-portal.example/api/delete_material")
    @FormUrlEncoded
    Call<GenericAPIResponse> getDeleteMaterialFile(@Field("user_id") String user_id,
                                                   @Field("mat_id") int material_id);


    // get material file upload
    @POST("https://erp.campus-portal.example/api/upload_material")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getMaterialFileUpload(@Field("class_id") String class_id,
                                                               @Field("user_id") String user_id,
                                                               @Field("store_id") String store_id,
                                                               @Field("types") String types,
                                                               @Field("name") String name,
                                                               @Field("file_name_list") String file_name,
                                                               @Field("secure") String secure);

    // get all classroom names for filter
    @POST("https://erp.campus-portal.example/api/getClassroomsData")
    @FormUrlEncoded
    Call<AllClassRoomListForFilterModel> getAllClassRoomNameList(@Field("department_id") String department_id,
                                                                 @Field("institute_id") String institute_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("role_id") String role_id,
                                                                 @Field("subrole_id") String subrole_id);


    // get user summery details API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/single_class_details")
    Call<UserSummeryDetailsScreen> getUserSummerDetails(@Field("institute_id") String instituteId,
                                                        @Field("year_id") String yearId,
                                                        @Field("institute_user_id") String institute_user_id,
                                                        @Field("class_id") String class_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("list_type") String list_type);

    // get class list of user summery
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/get_class_details_profile")
    Call<ClassroomListing> getClassListOfUserSummery(@Field("institute_id") String instituteId,
                                                     @Field("year_id") String yearId,
                                                     @Field("institute_user_id") String institute_user_id,
                                                     @Field("department_id") String department_id,
                                                     @Field("list_type") String list_type);

    // get recently search api call
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/search_users_2")
    Call<SearchUserProfile> getSearchUserList(@Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("gr_no") String grNo,
                                              @Field("unique_id") String unique_id,
                                              @Field("institute_id") String instituteId,
                                              @Field("institute_user_id") String InsttUserId,
                                              @Field("user_id") String user_id,
                                              @Field("year_id") String year_id);

    //================================================================================================================


    //get vehicle live tracking

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/live_track")
    Call<VehicleLiveTracking> getLiveTrackingData(@Field("vehicle_id") String vehicle_id);

    // get attendance absent / present list

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/attendance_absent_present")
    Call<TransportationAttendanceAbsentPresentModel> getAttendanceAbsentPresent(@Field("institute_id") String instituteId,
                                                                                @Field("route_id") String route_Id,
                                                                                @Field("attendance_date") String attendance_date,
                                                                                @Field("institute_user_id") String institute_user_id);

    //transportation attendance report
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/attendance_list")
    Call<TransportationAttendanceReportModel> getTransportationAttendanceReportList(@Field("institute_id") String instituteId,
                                                                                    @Field("route_id") String route_Id,
                                                                                    @Field("attendance_date") String attendance_date,
                                                                                    @Field("institute_user_id") String institute_user_id);

    // Transportation get all route list

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/route_info")
    Call<RouteListModel> getRoutes(@Field("institute_user_id") String institute_user_id,
                                   @Field("institute_id") String institute_id,
                                   @Field("role_id") String role_id,
                                   @Field("subrole_id") String subrole_id);

    // Transportation get all Waypoint List
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/gps_route_waypoints")
    Call<RouteWayPoints> getWayPointsOfRoute(@Field("route_id") String route_id);

    // Transportation get all student List
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/get_passengers")
    Call<TransportationStudentModel> getTransportationStudentList(@Field("institute_id") String institute_id,
                                                                  @Field("route_id") String route_id,
                                                                  @Field("limit") String limit,
                                                                  @Field("page_no") String page_no,
                                                                  @Field("institute_user_id") String institute_user_id);

    // Transportation get all Waypoint List
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/get_route_waypoint_passengers_list")
    Call<TransportationRouteWaypointModel> getWayPointList(@Field("institute_id") String institute_id,
                                                           @Field("route_id") String route_id,
                                                           @Field("limit") String limit,
                                                           @Field("page_no") String page_no,
                                                           @Field("institute_user_id") String institute_user_id);

    // Transportation get all driver List
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/driver_list")
    Call<DriverModel> getTransportationDriver(@Field("institute_id") String institute_id,
                                              @Field("institute_user_id") String institute_user_id);

    // Transportation get Dashboard details
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/gps_dashboard")
    Call<TransportationDashBoardModel> getTransportationDashBoard(@Field("institute_id") String institute_id,
                                                                  @Field("institute_user_id") String institute_user_id,
                                                                  @Field("role_id") String role_id,
                                                                  @Field("subrole_id") String subrole_id);


    // Transportation get send sms details
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/send_sms_list")
    Call<TransportationSendSmsModel> getTransportationSendSMS(@Field("institute_id") String institute_id,
                                                              @Field("limit") String limit,
                                                              @Field("page_no") String page_no,
                                                              @Field("institute_user_id") String institute_user_id);

    // Transportation send sms (each sms[] field carries one selected sms option)
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/send_sms")
    Call<TransportationSendAllSmsModel> sendTransportationSMS(@Field("institute_id") String institute_id,
                                                              @Field("waypoint_id") String waypoint_id,
                                                              @Field("route_id") String route_id,
                                                              @Field("sms[]") String sms1,
                                                              @Field("sms[]") String sms2,
                                                              @Field("sms[]") String sms3,
                                                              @Field("sms[]") String sms4,
                                                              @Field("user_msg") String user_msg,
                                                              @Field("type") String type,
                                                              @Field("institute_user_id") String institute_user_id);

    // Transportation send sms count
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/send_sms_count")
    Call<TransportationSendSMSCountModel> sendTransportationSMSCount(@Field("institute_id") String institute_id,
                                                                     @Field("waypoint_id") String waypoint_id,
                                                                     @Field("route_id") String route_id,
                                                                     @Field("sms[]") String sms1,
                                                                     @Field("sms[]") String sms2,
                                                                     @Field("sms[]") String sms3,
                                                                     @Field("sms[]") String sms4,
                                                                     @Field("user_msg") String user_msg,
                                                                     @Field("type") String type,
                                                                     @Field("institute_user_id") String institute_user_id);




    //==================================Transportation API List End=============================================


    //===================================Chat module api start===================================================

    @FormUrlEncoded
    @POST("chat/config")
    Call<ChatConfiguration> getChatConfiguration(@Field("institute_id") String institutetId);

    /**
     * Searches users by typed name inside the chat module. Its relative path is resolved against
     * the Retrofit base URL, unlike the absolute ERP addresses used by most other methods. Because
     * the name is form-encoded, characters such as & or = in the search text are escaped and
     * cannot spill into extra fields. The field name is institute_id even though the Java
     * parameter is spelled institutetId.
     */
    @FormUrlEncoded
    @POST("chat/search_users")
    Call<SearchUserResultInChatModule> searchUserFromServer(@Field("institute_id") String institutetId, @Field("institute_user_id") String institute_user_id
            , @Field("name") String name);


    /**
     * Fetches chat topic categories for one institute and academic year. Like the other chat
     * calls, it uses a relative path, so it goes to whatever host the Retrofit instance was built
     * with. Changing that base URL therefore moves these requests but leaves the absolute-URL
     * methods where they are.
     */
    @FormUrlEncoded
    @POST("chat/topic_category")
    Call<ChatTopicCategory> getTopicCategory(@Field("institute_id") String institutetId,
                                             @Field("year_id") String year_id);


    /**
     * A GET whose query string is fixed inside the annotation, so every call asks for the same
     * resource. It takes no parameters and has no body. Its absolute URL, with its own host and
     * port, does not depend on the base URL. The reply is parsed into SocketURL.
     */
    @GET("https://chat.campus-portal.example:4000/chooseServer?det=other")
    Call<SocketURL> getSocketURL();

    /**
     * Uploads one chat attachment as a multipart body. The three RequestBody parts travel under
     * the names in their annotations, each with the content type that body was created with. The
     * file part carries no name in its annotation, because Retrofit rejects a name on a
     * MultipartBody.Part. That part must therefore be built with its own form-data name and
     * filename, for example through MultipartBody.Part.createFormData. Only one file fits per
     * call.
     */
    @Multipart
    @POST("chat/topic/upload")
    Call<ChatUploadAttachmentModel> uploadImageForChatModule(@Part("file_type") RequestBody fileType,
                                                             @Part("topic_id") RequestBody topicId,
                                                             @Part("topic_category_id") RequestBody topicCategoryId,
                                                             @Part MultipartBody.Part files
    );


    //========================================Chat Module End===============================================

    //Timetable Logic API integration Start
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_classwise_data")
    Call<TimeTableData> getTimeTableDataClassWise(@Field("institute_id") String instituteId,
                                                  @Field("year_id") String newYearId,
                                                  @Field("role_id") String keyRole,
                                                  @Field("institute_user_id") String institutteUserId,
                                                  @Field("subrole_id") String subrole,
                                                  @Field("departments") String deptId,
                                                  @Field("classroom_id") String classId,
                                                  @Field("faculty_id") String facultyId,
                                                  @Field("date") String date);

    /**
     * Lists classrooms for the timetable screens, filtered by the departments string. The
     * parameter order here is subrole then institute user, while getTimeTableDataClassWise takes
     * institute user before subrole. Both are Strings, so a swapped pair still compiles and is
     * only caught by the server's answer. The reply shares ClassDepartmentModel with the faculty
     * and department lookups.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_classrooms")
    Call<ClassDepartmentModel> getClassRooms(@Field("institute_id") String instituteId,
                                             @Field("year_id") String newYearId,
                                             @Field("role_id") String keyRole,
                                             @Field("subrole_id") String subrole,
                                             @Field("institute_user_id") String institutteUserId,
                                             @Field("departments") String department);

    /**
     * Has the same six parameters, in the same order, as getClassRooms and returns the same
     * ClassDepartmentModel, but it posts to the faculty endpoint. Code that parses the result
     * therefore has to know which of the two calls produced it, because the model type alone does
     * not say so.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_faculties")
    Call<ClassDepartmentModel> getFacultyData(@Field("institute_id") String instituteId,
                                              @Field("year_id") String newYearId,
                                              @Field("role_id") String keyRole,
                                              @Field("subrole_id") String subrole,
                                              @Field("institute_user_id") String institutteUserId,
                                              @Field("departments") String department);

    /**
     * Department lookup for the timetable. Unlike the classroom and faculty lookups, it sends a
     * singular department_id rather than departments, and it puts institute_user_id last. A caller
     * copying arguments from getClassRooms must reorder them, since every parameter is a String
     * and the compiler cannot catch a mix-up.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_departments")
    Call<ClassDepartmentModel> getDepartments(@Field("institute_id") String instituteId,
                                              @Field("year_id") String newYearId,
                                              @Field("role_id") String keyRole,
                                              @Field("subrole_id") String subrole,
                                              @Field("department_id") String departmentId,
                                              @Field("institute_user_id") String institutteUserId);


    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_facultywise_data")
    Call<TimeTableData> getTimeTableDataFacultyWise(@Field("institute_id") String instituteId,
                                                    @Field("year_id") String newYearId,
                                                    @Field("role_id") String keyRole,
                                                    @Field("institute_user_id") String institutteUserId,
                                                    @Field("subrole_id") String subrole,
                                                    @Field("departments") String deptId,
                                                    @Field("classroom_id") String classId,
                                                    @Field("faculty_id") String facultyId,
                                                    @Field("date") String date);

    //Timetable Logic API Close

    // LBP logic Started

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_classrooms")
    Call<ClassDepartmentModel> getLessonPlannerClassRooms(@Field("institute_id") String instituteId,
                                                          @Field("year_id") String newYearId,
                                                          @Field("role_id") String keyRole,
                                                          @Field("subrole_id") String subrole,
                                                          @Field("institute_user_id") String institutteUserId,
                                                          @Field("departments") String department);

    /**
     * Declares the same endpoint, fields and order as getDepartments, and the lesson-planner
     * classroom lookup just above likewise mirrors getClassRooms. The lesson planner therefore
     * calls the timetable lookups under its own method names. A change to the timetable department
     * request has to be made in both declarations to keep the two screens sending the same body.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/timetable/get_departments")
    Call<ClassDepartmentModel> getLessonPlannerDepartments(@Field("institute_id") String instituteId,
                                                           @Field("year_id") String newYearId,
                                                           @Field("role_id") String keyRole,
                                                           @Field("subrole_id") String subrole,
                                                           @Field("department_id") String departmentId,
                                                           @Field("institute_user_id") String institutteUserId);

    /**
     * Fetches the lessons of one classroom for a year into LessonPlannerSubjectModel.
     * getSummaryTopic posts to the same get_lessons endpoint with extra lesson_id and subject_id
     * fields and parses the reply into LessonSummaryTopicModel. The model chosen here only fits
     * the reply the server gives for this narrower set of fields.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/lessonplanning/get_lessons")
    Call<LessonPlannerSubjectModel> getLessonPlannerSubjects(@Field("institute_id") String instituteId,
                                                             @Field("year_id") String newYearId,
                                                             @Field("classroom_id") String classId);


    /**
     * Loads the lectures of one date for the lesson planner, filtered by departments, classroom
     * and faculty. Unlike the timetable calls, it sends no role, subrole or institute-user fields.
     * The date is an opaque string, so its format must match what the server expects, because
     * nothing on the client side checks it.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/lessonplanning/get_datewise_lectures")
    Call<LessonPlanLecturesModel> getLessonPlannerTimetableData(@Field("institute_id") String instituteId,
                                                                @Field("year_id") String newYearId,
                                                                @Field("departments") String departments,
                                                                @Field("classroom_id") String classRoomId,
                                                                @Field("faculty_id") String facultyId,
                                                                @Field("date") String date);

    /**
     * Fetches the topics tied to one lecture slot and lesson on a date. classroom_timeslot_id is
     * an int sent in decimal, while lesson_id stays a String. The two identifiers are therefore
     * not interchangeable at the call site. The reply model, LessonPlannerTopicModel, is also the
     * one setLessonInformation returns after saving.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/lessonplanning/get_lesson_topics")
    Call<LessonPlannerTopicModel> getLessonPlannerTopic(@Field("year_id") String year_id,
                                                        @Field("date") String date,
                                                        @Field("classroom_timeslot_id") int classTimeslotId,
                                                        @Field("lesson_id") String lessonId,
                                                        @Field("institute_id") String instituteId);


    /**
     * Saves a lecture's class work, homework and topics as one multipart request. The twelve
     * RequestBody parts are sent under their annotated names. Each element of the two
     * MultipartBody.Part arrays becomes its own part, and an empty array adds none, so a save
     * without new files still works. The attachment delete-id and topic fields are plain text
     * parts, so any list must be flattened into a string before it is wrapped in a RequestBody.
     */
    @Multipart
    @POST("https://erp.campus-portal.example/api/lessonplanning/store_timeslot")
    Call<LessonPlannerTopicModel> setLessonInformation(@Part("lesson_id") RequestBody lessionId,
                                                       @Part("classwork") RequestBody classWork,
                                                       @Part("homework") RequestBody homeWork,
                                                       @Part("classwork_attachment_delete_ids") RequestBody classAttachmentIds,
                                                       @Part("topics_partial") RequestBody topicPartial,
                                                       @Part("year_id") RequestBody yearId,
                                                       @Part("topics") RequestBody topic,
                                                       @Part("institute_id") RequestBody instituteId,
                                                       @Part("classroom_timeslot_id") RequestBody classTimeslotId,
                                                       @Part("date") RequestBody date,
                                                       @Part("faculty_id") RequestBody facultyId,
                                                       @Part("homework_attachment_delete_ids") RequestBody homeWorkAttachmentDeleteIds,
                                                       @Part MultipartBody.Part[] classWorkAttachments,
                                                       @Part MultipartBody.Part[] homeWorkAttachments);

    /**
     * Requests the subject-wise lesson summary of one classroom. Only year, institute and
     * classroom are sent. The year comes first in the parameter list here, while most neighbouring
     * calls take the institute first, so callers must follow this order because all three are
     * Strings.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/lessonplanning/subjectwise_summary")
    Call<LessonSummaryModel> getSummaryLesson(@Field("year_id") String newYearId,
                                              @Field("institute_id") String instituteId,
                                              @Field("classroom_id") String classId);

    /**
     * Posts to the same get_lessons endpoint as getLessonPlannerSubjects but adds lesson_id and
     * subject_id, and parses the reply into LessonSummaryTopicModel. The Java parameter named
     * subjects is sent under the singular key subject_id. Passing a list-shaped string therefore
     * still arrives as one field, not as repeated pairs.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/lessonplanning/get_lessons")
    Call<LessonSummaryTopicModel> getSummaryTopic(@Field("lesson_id") String lessonId,
                                                  @Field("classroom_id") String classId,
                                                  @Field("subject_id") String subjects,
                                                  @Field("year_id") String newYearId,
                                                  @Field("institute_id") String instituteId);

    // LBP Logic Close

    //attendance API intemgration
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/attendance/classwise_attendance")
    Call<ClasswiseAttendanceModel> getClassWiseAttendance(@FieldMap HashMap<String, String> data);

    /**
     * Each map entry becomes one form field, so {"classroom_id":"12","date":"x"} is sent as
     * classroom_id=12&date=x. The field order follows HashMap iteration. Retrofit rejects a null
     * map, key or value with an IllegalArgumentException when the request is built, so every entry
     * has to be filled before the call is created.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/attendance/classwise_take_attendance")
    Call<ClassWiseTakeAttendanceModel> getClassWiseTakeAttendance(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/get_class_attendance_list")
    Call<AttendanceHistoryModel> getAttendanceClassList1(@FieldMap HashMap<String, String> map);

    /**
     * Has the same map-driven shape and AttendanceHistoryModel result as getAttendanceClassList1,
     * but goes to the second list endpoint. Callers choose between the two by method name alone.
     * Whatever keys the chosen endpoint reads must be present in the map.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/get_class_attendance_list2")
    Call<AttendanceHistoryModel> getAttendanceClassList2(@FieldMap HashMap<String, String> map);

    /**
     * Removes attendance through a field map. It reuses AttendanceHistoryModel as its reply, so
     * the same parsing code that reads history lists also reads the result of a removal.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/remove_attendance2")
    Call<AttendanceHistoryModel> callAttendanceRemove(@FieldMap HashMap<String, String> map);


    /**
     * Fetches attendance for viewing into AttendanceSyncData, the same model returned by the sync
     * and multipart upload calls that follow. One result handler can therefore serve all three.
     * The request body is built entirely from the supplied map.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/view_attendance_admin2")
    Call<AttendanceSyncData> callAttendanceView(@FieldMap HashMap<String, String> map);

    // sync updated attendance data
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/updated_attendance2_data")
    Call<AttendanceSyncData> getSyncAttendanceData(@FieldMap HashMap<String, String> map);

    // upload attendance data with attachments
    @Multipart
    @POST("https://erp.campus-portal.example/api/calendar/takeattendance2")
    Call<AttendanceSyncData> getUploadAttendanceData(@Part MultipartBody.Part[] files,
                                                     @PartMap HashMap<String, RequestBody> map);
    // NEW HR PROFILE API INTEGRATION


    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/hrms/monthly_leave_details")
    Call<FacultyMonthWiseLeavebalanceSummaryModel> getFacultyMonthlyLeaveDetail(@FieldMap HashMap<String, String> data);

    /**
     * Loads HR leave-balance details into HrmsLeaveBalanceDetailModel. Like the other HR profile
     * calls here, it takes a HashMap of form fields, so this interface fixes neither the keys nor
     * their number. They come entirely from the caller, and none of them may be null.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/hrms/leave_details")
    Call<HrmsLeaveBalanceDetailModel> getHrmsLeaveBalanceDetail(@FieldMap HashMap<String, String> data);

    /**
     * Posts a field map to the payroll endpoint and parses the salary structure into
     * FacultySalaryPayrollStructureModel. Each key in the map becomes one form field under its own
     * name, and the values are form-encoded as they are.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/hrms/payroll_details")
    Call<FacultySalaryPayrollStructureModel> getFacultySalaryPayrollDetail(@FieldMap HashMap<String, String> data);

    /**
     * Requests faculty attendance history using a caller-built field map and parses it into
     * FacultyAttandanceHistoryModel. The model and path spellings must stay exactly as declared,
     * because the path is matched literally against the server route.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/hrms/attendnace_history")
    Call<FacultyAttandanceHistoryModel> getFacultyAttandanceHistoryDetail(@FieldMap HashMap<String, String> data);

    /**
     * Requests salary history through a field map into FacultySalaryHistoryModel. It follows the
     * same map-in, model-out pattern as the other four HR calls, so a shared helper that builds
     * the map can feed any of them.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/hrms/salary_history")
    Call<FacultySalaryHistoryModel> getFacultySalaryHistoryDetail(@FieldMap HashMap<String, String> data);
    //NEW HR PROFILE API INTEGRATION END

    // offline audience data
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/offlineuserdata_audience_temp")
    Call<AudienceData> getAudienceOfflineData(
            @Field("i_id") String instituteId,
            @Field("year_id") String newYearId,
            @Field("user_id") String instituteUserId,
            @Field("department_id") String departmentId,
            @Field("standard_id") String standardId);

    /**
     * Takes no parameters and has no encoding annotation, so Retrofit sends this POST with an
     * empty body. The country list is parsed into AuthenticationCountryListModel. Callers
     * typically need its country ids for the country_id fields that the OTP, login and
     * registration calls below all require.
     */
    @POST("https://erp.campus-portal.example/api/countrylist_v2")
    Call<AuthenticationCountryListModel> getAuthenticationCountryListing();

    /**
     * Requests a login OTP for a mobile number within a country and institute. The Java parameter
     * institute_mobile is sent under the key mobile. The institute id goes out as i_id, not
     * institute_id, so the short key must be kept.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/send_otp")
    Call<AuthenticationSendOtpModel> getAuthenticationSendOtpModelCall(@Field("mobile") String institute_mobile,
                                                                       @Field("country_id") String countryId,
                                                                       @Field("i_id") String instituteId);


    /**
     * Sends credentials and device details in one form body: ten fields, with the password under
     * password and the push token under fcm_token. All ten values are Strings in a fixed order.
     * Misplacing deviceId and deviceName, for example, still compiles, and the mistake only shows
     * up in the server's records.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/login")
    Call<AuthenticationLoginDataModel> getLoginDataCall(@Field("country_id") String countryId,
                                                        @Field("mobile") String mobile,
                                                        @Field("password") String password,
                                                        @Field("deviceId") String deviceId,
                                                        @Field("device_type") String deviceType,
                                                        @Field("fcm_token") String fcmToken,
                                                        @Field("device_name") String deviceName,
                                                        @Field("app_version") String appVersion,
                                                        @Field("app_version_code") String appVersionCode,
                                                        @Field("institute_id") String instituteId);

    // registration first phase
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/register_phase1")
    Call<AuthenticationRegisterFirstPhaseModel> getRegisterFirstPhaseCall(@Field("mobile") String mobile,
                                                                          @Field("country_id") String countryId);

    /**
     * Sends the same three keys as getAuthenticationSendOtpModelCall (mobile, country_id and
     * i_id), but posts them to the registration OTP endpoint and parses
     * AuthenticationSendRegistrationOtpModel. A caller can reuse the same arguments and only has
     * to pick the right method for the flow.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/register_otp")
    Call<AuthenticationSendRegistrationOtpModel> getRegisterSendOtpWithInstituteCall(@Field("mobile") String institute_mobile,
                                                                                     @Field("country_id") String countryId,
                                                                                     @Field("i_id") String instituteId);

    /**
     * The picture travels as an unnamed MultipartBody.Part that must carry its own form-data name
     * and filename. The user is identified by the text parts institute_id and mobile. The
     * institute-user upload below identifies the owner by institute_user_id, role_id and
     * subrole_id instead.
     */
    @Multipart
    @POST("https://erp.campus-portal.example/api/upload_user_profile_pic")   // upload profile picture
    Call<GenericAPIResponse> getRegisterUploadProfilePicCall(@Part MultipartBody.Part profilePic,
                                                             @Part("institute_id") RequestBody instituteId,
                                                             @Part("mobile") RequestBody mobile);

    // upload institute user profile picture
    @Multipart
    @POST("https://erp.campus-portal.example/api/upload_institute_user_profile_pic")
    Call<GenericAPIResponse> uploadInstituteUserProfilePicture(@Part MultipartBody.Part profilePic,
                                                               @Part("institute_id") RequestBody instituteId,
                                                               @Part("institute_user_id") RequestBody instituteUserId,
                                                               @Part("role_id") RequestBody roleId,
                                                               @Part("subrole_id") RequestBody subRoleId);

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_registration")
    Call<AuthenticationUserRegisterModel> getUserRegistrationCall(@Field("mobile") String mobile,
                                                                  @Field("country_id") String countryId,
                                                                  @Field("name") String name,
                                                                  @Field("pwd") String pwd,
                                                                  @Field("deviceId") String deviceId,
                                                                  @Field("device_type") String deviceType,
                                                                  @Field("p_mobile") String parentMobile,
                                                                  @Field("p_name") String parentName
    );

    /**
     * Verifies a registration OTP keyed by mobile and country_id. check_otp further below verifies
     * by user_id instead. The two endpoints are not interchangeable: this one is for a number that
     * does not yet have a user id to send.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/verify_otp")
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationForRegistrationCall(@Field("mobile") String institute_mobile,
                                                                               @Field("country_id") String countryId,
                                                                               @Field("otp") String otp);


    //change password

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/change_password")
    Call<GenericAPIResponseForCreateMsg> getChangePasswordCall(@Field("user_id") String userId,
                                                               @Field("new_pass") String newPass);


    /**
     * Checks an OTP against an existing user_id. Like getChangePasswordCall above, it returns
     * GenericAPIResponseForCreateMsg, so the same handler can read the outcome of both the OTP
     * check and the password change.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/check_otp")
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationCall(@Field("user_id") String userId,
                                                                @Field("otp") String otp);

    // get institute profile
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_details_2")
    Call<InstituteProfileModel> getInstituteProfile(@Field("userId") String userId,
                                                    @Field("institute_id") String instituteId);

    // get institute roles
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/get_institute_roles")
    Call<RoleList> getRoleList(@Field("institute_id") String instituteId,
                               @Field("role_id") String roleId,
                               @Field("institute_user_id") String instituteUserId);


    //get GetSutenmtId api
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/getStudentId")
    Call<GetStudentIdDataFile> getStudentId(@FieldMap HashMap<String, String> mHashMap);

    //quiz and paper api
    // get quiz list  api
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/quiz_list ")
    Call<QuizListModel> getQuizDataList(@Field("department_id") String department_id,
                                        @Field("institute_id") String institute_id,
                                        @Field("limit") int limit,
                                        @Field("offset") int offset,
                                        @Field("year_id") String new_year_id,
                                        @Field("institute_user_id") String institute_user_id,
                                        @Field("class_id") String class_id,
                                        @Field("role_id") String roleId,
                                        @Field("subrole_id") String subRoleId);


    /**
     * Posts to the same quiz_list endpoint as getQuizDataList, adds parent_institute_user_id, and
     * parses the reply into QuizListNewDataFile. Here limit and offset come last, while
     * getQuizDataList takes them third and fourth. Because they are ints among Strings, placing
     * them wrong fails at compile time instead of on the server.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/quiz_list ")
    Call<QuizListNewDataFile> getTestAndPaperDataList(@Field("department_id") String department_id,
                                                      @Field("institute_id") String institute_id,
                                                      @Field("year_id") String new_year_id,
                                                      @Field("institute_user_id") String institute_user_id,
                                                      @Field("parent_institute_user_id") String parentInstituteUserId,
                                                      @Field("class_id") String class_id,
                                                      @Field("role_id") String roleId,
                                                      @Field("subrole_id") String subRoleId,
                                                      @Field("limit") int limit,
                                                      @Field("offset") int offset);

    /**
     * Reports a vehicle's live-location sharing status for a route. The status is a String whose
     * accepted values are defined by the server, not here. The reply model
     * LiveLocationVehicleStatus is separate from StoreVehicleLogModel, which the per-point log
     * call below returns.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/vehicles_status_update")
    Call<LiveLocationVehicleStatus> setLiveLocationSharingStatus(@Field("institute_id") String instituteId,
                                                                 @Field("vehicle_id") String vehicleId,
                                                                 @Field("route_id") String routeId,
                                                                 @Field("vehicle_status") String vehicleStatus,
                                                                 @Field("institute_user_id") String instituteUserId);

    //storeVehicleLocationLog
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/tracking_log_data")
    Call<StoreVehicleLogModel> storeVehicleLocationLog(@Field("vehicle_id") String vehicleId,
                                                       @Field("institute_id") String instituteId,
                                                       @Field("track_date_time") String trackDateTime,
                                                       @Field("tracking_date") String trackingDate,
                                                       @Field("tracking_time") String trackingTime,
                                                       @Field("latitude") String latitude,
                                                       @Field("longitude") String longitude,
                                                       @Field("speed") String speed,
                                                       @Field("heading") String heading,
                                                       @Field("route_id") String routeID,
                                                       @Field("driverName") String driverName,
                                                       @Field("vehicleNumber") String vehicleNumber,
                                                       @Field("instituteUserID") String instituteUserID,
                                                       @Field("deviceBattery") String deviceBattery,
                                                       @Field("deviceName") String deviceName,
                                                       @Field("appVersionCode") String appVersionCode,
                                                       @Field("appVersionName") String appVersionName);


    /**
     * The JSONArray is turned into text by Retrofit's string converter, which by default calls
     * toString(), so an array holding {"id":1} is sent as [{"id":1}] and then form-encoded. The
     * wire key is attendance-data, with a hyphen. Its escaped JSON text arrives as a single field
     * value, not as repeated pairs.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/gps_vehicle_attendance")
    Call<TransportationAttendanceResponse> getTransportationAttendance(@Field("attendance-data") JSONArray attendance_data,
                                                                       @Field("institute_user_id") String institute_user_id);


    /**
     * Fetches several floors at once through a field map into HostelMultipleFloorListModel. How
     * multiple ids are packed into a value is up to the caller, because a HashMap holds only one
     * String per key.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/fetch_multiple_floor")
    Call<HostelMultipleFloorListModel> getHostelMultipleFloorList(@FieldMap HashMap<String, String> map);

    /**
     * The room-level counterpart of getHostelMultipleFloorList. It builds its form from a map, has
     * the same one-value-per-key limit, and parses into HostelMultipleRoomListModel.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/fetch_multiple_room")
    Call<HostelMultipleRoomListModel> getHostelMultipleRoomList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/attendance_type_list")
    Call<HostelTypeListDataFile> getHostelTypeList(@FieldMap HashMap<String, String> map);

    // check general settings API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/check_general_settings")
    Call<CheckGeneralSettingsModel> getCheckGeneralSettings(@FieldMap HashMap<String, String> mHashmap);


    /**
     * Suggests hostel users for a typed name within one floor. Only floor_id and name are posted.
     * The name is form-encoded, so partial input with spaces or symbols goes out escaped, and a
     * null name removes the field from the body.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/attendance_user_suggetion")
    Call<HostelSearchUserModel> getHostelSearchUserList(@Field("floor_id") String floorId,
                                                        @Field("name") String name);


    //create wallet api

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_wallet/change_amount")
    Call<GenericAPIResponse> doWalletTransaction(@Field("institute_id") String institute_id,
                                                 @Field("year_id") String year_id,
                                                 @Field("institute_user_id") String institute_user_id,
                                                 @Field("amount") String amount,
                                                 @Field("payment_type") String payment_type,
                                                 @Field("type") String type,
                                                 @Field("creator_id") String creator_id,
                                                 @Field("date") String date,
                                                 @Field("description") String description,
                                                 @Field("cheque_status") String chequeStatus,
                                                 @Field("cheque_no") String cheque_no,
                                                 @Field("cheque_date") String cheque_date,
                                                 @Field("bank_name") String bank_name,
                                                 @Field("branch_name") String branch_name,
                                                 @Field("collection_center") String centerId,
                                                 @Field("send_sms") String sendSMS);

    //wallet balanceHistoryList
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_wallet/wallet_history")
    Call<WalletTransactionList> getWalletTransactionList(@Field("institute_id") String institute_id,
                                                         @Field("year_id") String year_id,
                                                         @Field("role_id") String role_id,
                                                         @Field("institute_user_id") String instituteUserID,
                                                         @Field("subrole_id") String sub_role_id

    );

    /**
     * Lists wallet collection centers for an institute. The expense module has its own
     * collection-center call further down. That call sends the same institute_id key to a
     * different path and parses ExpenseCollectionCenterModel, so the two results are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/user_wallet/collectioncenter")
    Call<WalletCollectionCenter> getCollectionCenter(@Field("institute_id") String instutetId);

    //======================================Inquiry API Start ========================================

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/inquiry_list_new")
    Call<InquiryListModel> getInquiryListing(@Field("user_id") String user_id,
                                             @Field("institute_id") String institute_id,
                                             @Field("department_id") String department_id,
                                             @Field("year_id") String year_id,
                                             @Field("inquiry_type") String inquiry_type,
                                             @Field("created_by") String created_by,
                                             @Field("limit") String limit,
                                             @Field("page_no") String page_no);

    /**
     * Posts to the same inquiry_list_new endpoint as getInquiryListing, but sends year_id as an
     * int and adds standard, creator_id, form_type and a date range. The plain listing sends
     * created_by, not creator_id. The two calls therefore filter by creator under different keys.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/inquiry_list_new")
    Call<InquiryListModel> getFilterInquiryList(@Field("institute_id") String institute_id,
                                                @Field("year_id") int year_id,
                                                @Field("inquiry_type") String inquiry_type,
                                                @Field("user_id") String user_id,
                                                @Field("standard_id") String standard_id,
                                                @Field("creator_id") String creator_id,
                                                @Field("form_type") String form_type,
                                                @Field("start_date") String start_date,
                                                @Field("end_date") String end_date,
                                                @Field("limit") String limit,
                                                @Field("page_no") String page_no);

    /**
     * Pages the follow-up list with limit and page_no sent as Strings, so callers must convert
     * counters themselves. followup_list_type and current_date select which follow-ups come back.
     * Both are opaque strings whose accepted values the server defines.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/show_followup_list")
    Call<InquiryFollowList> getFollowUpList(@Field("user_id") String user_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("institute_id") String institute_id,
                                            @Field("department_id") String department_id,
                                            @Field("year_id") String year_id,
                                            @Field("followup_list_type") String followup_list_type,
                                            @Field("current_date") String current_date,
                                            @Field("limit") String limit,
                                            @Field("page_no") String page_no);

    /**
     * Loads one inquiry's profile by inquiry_id, with user, institute, department and year.
     * getInquiryNoteDetails below takes exactly the same five keys, so the same argument set can
     * feed both the detail and the notes request.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/view_inquiry_profile")
    Call<InquiryDetails> getInquiryDetails(@Field("user_id") String user_id,
                                           @Field("institute_id") String institute_id,
                                           @Field("department_id") String department_id,
                                           @Field("year_id") String year_id,
                                           @Field("inquiry_id") String inquiry_id);

    /**
     * Fetches the notes of one inquiry into InquiryNotesListing. Its fields match
     * getInquiryDetails key for key, so it differs from that call only in endpoint and result
     * model.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/notes_detail")
    Call<InquiryNotesListing> getInquiryNoteDetails(@Field("user_id") String user_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("department_id") String department_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("inquiry_id") String inquiry_id);

    /**
     * Deletes one media file from an inquiry. It is identified by media_name and the
     * custom_field_name it belongs to, and the inquiry_id is also sent. All three are needed for
     * the server to locate the file, and none is numeric, so ids are passed as text.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/delete_media ")
    Call<GenericAPIResponse> deleteMediaFileInInquiry(@Field("media_name") String media_name,
                                                      @Field("custom_field_name") String custom_field_name,
                                                      @Field("inquiry_id") String inquiry_id);

    /**
     * Lists classes and subjects for an inquiry. year_id is an int here, like in
     * getFilterInquiryList, while most calls in this interface send it as a String. A String year
     * from elsewhere must be parsed first, and a non-numeric value would throw at that point.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/get_class_subject_list")
    Call<InquiryClassSubjectListModel> getInquiryClassSubjectList(@Field("institute_id") String institute_id,
                                                                  @Field("department_id") String department_id,
                                                                  @Field("year_id") int year_id,
                                                                  @Field("standard_id") String standard_id,
                                                                  @Field("institute_user_id") String institute_user_id);

    /**
     * Confirms an inquiry as an admission by sending the chosen classrooms and subjects as single
     * string fields. It also sends a gr_no and the int temp_gr. The reply is
     * InquirySaveConfirmedAdmissionModel rather than the generic response, so the caller reads a
     * dedicated result.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/save_confirmed_inquiry")
    Call<InquirySaveConfirmedAdmissionModel> getInquirySaveConfirmedAdmission(@Field("inquiry_id") String inquiry_id,
                                                                              @Field("classrooms") String classrooms,
                                                                              @Field("subjects") String subjects,
                                                                              @Field("gr_no") String gr_no,
                                                                              @Field("temp_gr") int temp_gr);

    /**
     * Schedules or sends bulk inquiry SMS. The audience, inquiry_type and date range choose the
     * recipients, and publish_status with publish_date and publish_time set when the messages go
     * out. year_id is the only int field, so it is the one argument a wrong type can catch at
     * compile time.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/send_bulk_inquiry_sms")
    Call<BulkSmsPublishModel> getInquirySendBulkSMS(@Field("institute_id") String institute_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("year_id") int year_id,
                                                    @Field("start_date") String start_date,
                                                    @Field("end_date") String end_date,
                                                    @Field("audience") String audience,
                                                    @Field("publish_status") String publish_status,
                                                    @Field("message") String message,
                                                    @Field("inquiry_type") String inquiry_type,
                                                    @Field("publish_date") String publish_date,
                                                    @Field("publish_time") String publish_time);

    /**
     * Lists SMS already sent for an institute into BulkSmsListModel. It takes only institute_id,
     * with no paging fields, so the whole list arrives in a single response.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/sent_sms_list")
    Call<BulkSmsListModel> getInquirySendBulkSmsList(@Field("institute_id") String institute_id);

    /**
     * Sends one SMS to a single inquiry record named by id, with the audience and message text.
     * The result is a GenericAPIResponse, so success has to be read from its fields.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquirySendSingleSMS(@Field("institute_id") String institute_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("audience") String audience,
                                                     @Field("message") String message,
                                                     @Field("id") String id);

    /**
     * Declares the same endpoint, fields, types and order as getInquirySendSingleSMS, differing
     * only in method name. Both produce identical requests, so a change to the single-SMS request
     * has to be made to both declarations for them to stay aligned.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/send_single_sms")
    Call<GenericAPIResponse> getInquiryDetailSendSingleSMS(@Field("institute_id") String institute_id,
                                                           @Field("user_id") String user_id,
                                                           @Field("audience") String audience,
                                                           @Field("message") String message,
                                                           @Field("id") String id);

    /**
     * Loads the SMS templates for an institute and year into InquiryTemplateListModel. Both keys
     * are Strings, which matches most of this interface but not the int year_id that the bulk-SMS
     * call above uses.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/sms_template_list")
    Call<InquiryTemplateListModel> getInquiryTemplateList(@Field("institute_id") String institute_id,
                                                          @Field("year_id") String year_id);

    /**
     * Fetches the years that have inquiries for an institute. It takes only institute_id and
     * parses the reply into InquiryYearsList.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/get_inquiry_year_list")
    Call<InquiryYearsList> getInquiryYears(@Field("institute_id") String institute_id);

    /**
     * Runs a master search over inquiries with free text under search and a type selector. The
     * search text is form-encoded, so input containing & or = stays inside one field.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/inquiry_master_search")
    Call<SearchInquiryListModel> getSearchInquiryList(@Field("institute_id") String institute_id,
                                                      @Field("year_id") String year_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("search") String search,
                                                      @Field("type") String type);

    /**
     * Lists the users who created inquiries, keyed by institute, year and user. The result,
     * InquiryUserModel, is separate from the inquiry list models.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/inquiry/inquiry_createdby_user")
    Call<InquiryUserModel> getSearchInquiryUserList(@Field("institute_id") String institute_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("user_id") String user_id);

    //======================================Inquiry API Close ========================================

    //======================================Expense API Start ========================================

    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/expense_vouchers")
    Call<ExpenseAllVoucherListModel> getExpenseAllVouchersList(@Field("institute_id") String institute_id,
                                                               @Field("user_id") String user_id,
                                                               @Field("paginate") String paginate,
                                                               @Field("title") String title,
                                                               @Field("institute_user_id") String institute_user_id,
                                                               @Field("role_id") String role_id,
                                                               @Field("subrole_id") String subrole_id,
                                                               @Field("mode") String mode,
                                                               @Field("vendor") String vendor,
                                                               @Field("company") String company,
                                                               @Field("filter_mode") String filter_mode,
                                                               @Field("start_date") String start_date,
                                                               @Field("end_date") String end_date,
                                                               @Field("category") String category,
                                                               @Field("institute") String institute);

    // expense delete vouchers API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/remove_expense")
    Call<GenericAPIResponse> getRemoveExpenseVouchersList(@Field("id") String expense_id,
                                                          @Field("institute_user_id") String institute_user_id,
                                                          @Field("institute_id") String institute_id);

    // expense store vouchers APIs
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String institute_id,
                                                         @Field("vendor_id") String vendor_id,
                                                         @Field("name") String name,
                                                         @Field("amount") String amount,
                                                         @Field("description") String description,
                                                         @Field("date") String date,
                                                         @Field("category_id") String category_id,
                                                         @Field("subcategory_id") String subcategory_id,
                                                         @Field("account_id") String account_id,
                                                         @Field("payment_mode") String payment_mode,
                                                         @Field("center_id") String center_id,
                                                         @Field("cheque_no") String cheque_no,
                                                         @Field("cheque_date") String cheque_date);

    // expense update EditExpense APIs
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/update_expense ")
    Call<GenericAPIResponse> getUpdateEditExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                              @Field("institute_id") String institute_id,
                                                              @Field("vendor_id") String vendor_id,
                                                              @Field("name") String name,
                                                              @Field("amount") String amount,
                                                              @Field("description") String description,
                                                              @Field("date") String date,
                                                              @Field("category_id") String category_id,
                                                              @Field("subcategory_id") String subcategory_id,

                                                              @Field("account_id") String account_id,
                                                              @Field("payment_mode") String payment_mode,
                                                              @Field("center_id") String center_id,
                                                              @Field("cheque_no") String cheque_no,
                                                              @Field("cheque_date") String cheque_date,
                                                              @Field("id") String expenseId);


    // expense add Due Vouchers list APIs
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/store_due")
    Call<GenericAPIResponse> getStoreDueVouchersList(@Field("institute_user_id") String user_id,
                                                     @Field("institute_id") String institute_id,
                                                     @Field("vendor_id") String vendor_id,
                                                     @Field("name") String name,
                                                     @Field("amount") String amount,
                                                     @Field("description") String description,
                                                     @Field("date") String date,
                                                     @Field("category_id") String category_id,
                                                     @Field("subcategory_id") String subcategory_id);

    //expense create expense From Due Vourcher API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/store_expense ")
    Call<GenericAPIResponse> getStoreExpenseFromDueVouchersList(@Field("institute_user_id") String instituteUserId,
                                                                @Field("institute_id") String instituteId,
                                                                @Field("vendor_id") String vendorId,
                                                                @Field("name") String name,
                                                                @Field("amount") String amount,
                                                                @Field("description") String description,
                                                                @Field("date") String date,
                                                                @Field("category_id") String categoryId,
                                                                @Field("subcategory_id") String subCategoryId,
                                                                @Field("account_id") String accountId,
                                                                @Field("payment_mode") String paymentMode,
                                                                @Field("center_id") String center_id,
                                                                @Field("cheque_no") String cheque_no,
                                                                @Field("cheque_date") String cheque_date,
                                                                @Field("id") String expenseId);

    /**
     * Removes one due voucher by id. It has the same three-field shape as
     * getRemoveExpenseVouchersList but goes to the due endpoint. Calling the wrong one with a due
     * id would target an expense record of the same number.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/remove_due")
    Call<GenericAPIResponse> getRemoveExpenseDueVouchersList(@Field("id") String due_id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("institute_id") String institute_id);


    //expense all due vouchers list API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/due_vouchers")
    Call<ExpenseAllDueVoucherListModel> getExpenseAllDueVouchersList(@Field("institute_id") String institute_id,
                                                                     @Field("user_id") String user_id,
                                                                     @Field("paginate") String paginate,
                                                                     @Field("title") String title,
                                                                     @Field("institute_user_id") String institute_user_id,
                                                                     @Field("role_id") String role_id,
                                                                     @Field("subrole_id") String subrole_id,
                                                                     @Field("vendor") String vendor,
                                                                     @Field("company") String company,
                                                                     @Field("mode") String mode,
                                                                     @Field("start_date") String start_date,
                                                                     @Field("end_date") String end_date,
                                                                     @Field("category") String category,
                                                                     @Field("institute") String institute);

    /**
     * Loads the companies of an institute for the expense module. Its ids feed
     * getExpenseCategoryList below, which takes only company_id. A category lookup therefore needs
     * a company chosen first.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/institute_companies")
    Call<ExpenseInstituteCompanyDataModel> getExpenseInstituteCompanyList(@Field("institute_id") String institute_id,
                                                                          @Field("user_id") String user_id);

    /**
     * Fetches expense categories for one company. It is the only expense call keyed solely by
     * company_id, with no institute or user fields, so the company id alone decides the reply.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/institute_companies_categories")
    Call<ExpenseCategoryListModel> getExpenseCategoryList(@Field("company_id") String company_id);

    /**
     * Lists expense collection centers for an institute into ExpenseCollectionCenterModel. It uses
     * the same institute_id key as the wallet collection-center call, but a different path and
     * model.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/expense/collectioncenter")
    Call<ExpenseCollectionCenterModel> getExpenseCollectionCenter(@Field("institute_id") String institutetId);

    //======================================Expense API Close ========================================

    // Homework user status
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/homework/homework_users")
    Call<HomeworkResponseModel> getHomeWorkStatus(@Field("institute_user_id") String institute_user_id,
                                                  @Field("institute_id") String instituteId,
                                                  @Field("homework_id") String homeworkId,
                                                  @Field("role_id") String roleId);


    /**
     * Java overload resolution picks this five-field version or the twelve-field one below by
     * argument count and types. Both post to change_homework_status. The longer one adds int
     * subject_id and class_id, a date, and four SMS flag strings, so calling this one leaves those
     * keys out of the body.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String instituteId,
                                                        @Field("homework_id") String homeworkId,
                                                        @Field("role_id") String roleId,
                                                        @Field("students") String studentJsonObject);

    // homeWork Status Model
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/homework/change_homework_status")
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String instituteId,
                                                        @Field("homework_id") String homeworkId,
                                                        @Field("role_id") String roleId,
                                                        @Field("students") String studentJsonObject,
                                                        @Field("subject_id") int subjectId,
                                                        @Field("class_id") int classId,
                                                        @Field("date") String date,
                                                        @Field("send_sms_student") String send_sms_student,
                                                        @Field("send_sms_parent1") String send_sms_parent1,
                                                        @Field("send_sms_parent2") String send_sms_parent2,
                                                        @Field("not_send_sms") String not_send_sms);

    /**
     * Posts to the same homework_users endpoint as getHomeWorkStatus, but sends every id except
     * homework_id as an int. The keys are classroomid and departmentid, without underscores. The
     * reply is parsed into HomeWorkStudentModel instead of HomeworkResponseModel.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/homework/homework_users")
    Call<HomeWorkStudentModel> getHomeWorkStudent(@Field("institute_id") int instituteId,
                                                  @Field("year_id") int yearId,
                                                  @Field("classroomid") int classId,
                                                  @Field("departmentid") int departmentId,
                                                  @Field("subject_id") int subjectId,
                                                  @Field("homework_id") String homeworkId);

    // get Exam result report card
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/get_resultcard")
    Call<ExamResultReportCardModel> getExamResultReportCardResponse(@Field("institute_id") String instituteId,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String roleId,
                                                                    @Field("year_id") String year_id);

    // get Exam result Subjectwise summery Report
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/profile_v2/exam_result")
    Call<ExamResultSubjectwiseSummeryModel> getExamResultSubjectwiseSummery(@Field("institute_user_id") String institut_user_id,
                                                                            @Field("institute_id") String institute_id,
                                                                            @Field("year_id") String year_id);

    //===================================Holiday Module API Start=============================================
    // get holiday Listing API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/holiday/list1")
    Call<HolidayDataModel> getHolidayListing(@Field("institute_id") String instituteId,
                                             @Field("institute_user_id") String institute_user_id,
                                             @Field("year_id") String year_id,
                                             @Field("roleId") String roleId,
                                             @Field("filter_role") String filter_role,
                                             @Field("month") String month,
                                             @Field("year") String year,
                                             @Field("classroom_ids") String classroom_ids,
                                             @Field("jobtitle_ids") String jobtitle_ids,
                                             @Field("type") String type);

    //  get Holiday classrooms and job titles List API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/holiday/get_classrooms_and_jobtitles")
    Call<HolidayClassJobListModel> getHolidayClassJobListing(@Field("institute_id") String institute_id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("list_type") int list_type);

    // create update holiay a listing API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/holiday/create-update-holiday")
    Call<HolidayEventCreateModel> getCreateUpdateHolidayResponce(@Field("institute_id") String instituteId,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("role") String role,
                                                                 @Field("department_id") String department_id,
                                                                 @Field("student_classrooms") String student_classrooms,

                                                                 @Field("jobtitles") String job_titles,
                                                                 @Field("type") String type,
                                                                 @Field("start_date") String start_date,
                                                                 @Field("end_date") String end_date,
                                                                 @Field("title") String title,
                                                                 @Field("description") String description,
                                                                 @Field("hdn_holiday_id") String hdn_holiday_id,
                                                                 @Field("make_holiday") String make_holiday,
                                                                 @Field("make_halfday") String make_halfday);

    // week off Create Update  API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/holiday/add_update_weekoff")
    Call<GenericAPIResponse> getCreateUpdateWeekOffResponse(@Field("institute_id") String instituteId,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("year_id") String year_id,
                                                            @Field("department_id") String department_id,
                                                            @Field("role") String role,
                                                            @Field("student_class") String student_class,
                                                            @Field("day_type") String day_type,
                                                            @Field("day_name") String day_name,
                                                            @Field("day_frequency") String day_frequency,
                                                            @Field("weekoff_id") String weekoff_id);


    // delete Holidya API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/holiday/remove-holiday")
    Call<GenericAPIResponse> getDeleteHolidayResponse(@Field("institute_id") String instituteId,
                                                      @Field("holiday_id") String holidayId,
                                                      @Field("is_week_off") String isWeekOff);

    // Holiday Notification API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/holiday/send_create_holiday_notification")
    Call<GenericAPIResponse> getNotificationForHolidayEventResponse(@Field("institute_id") String instituteId,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String roleId,
                                                                    @Field("subrole_id") String subroleId,
                                                                    @Field("year_id") String year_id,
                                                                    @Field("holidayId") String holidayId,
                                                                    @Field("create_update_delete") String create_update_delete);

    //hostel API Listing API START

    // Hostel List API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/hostel_list")
    Call<HostelDataFile> getHostelList(@Field("staff_id") String staff_id);

    // Hostel Staff List API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/staff_list")
    Call<HostelStaffListDataFile> getHostelStaffList(@Field("hostel_id") String hostel_id);

    // hostel arraylist user API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/hostel_user_list")
    Call<HostelUserDataFile> getHostelUserList(@Field("hostel_id") String hostel_id);

    // hostel FLAG API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/hostel_staff_right")
    Call<HostelDashboardFlagModel> getHostelDashboardFlagData(@FieldMap HashMap<String, String> map);

    // hostelfloorlistapi
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/floor_list")
    Call<HostelFloorListDataFile> getHostelFloorList(@FieldMap HashMap<String, String> map);

    //callFloorListWithRoom
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/floor_list_with_room")
    Call<FloorListWithRoomDataFile> callFloorListWithRoom(@FieldMap HashMap<String, String> map);

    // hostel attendance Detail Data API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/institute_detail_data")
    Call<InstituteDetailDataFile> getInstituteDetailData(@FieldMap HashMap<String, String> data);

    // hostel attendance USER Detail Data API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/user_detail_data")
    Call<UserDetailDataFile> getUserDetailData(@FieldMap HashMap<String, String> data);

    // hostel attendance  Directory Data set API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/user_directory_search")
    Call<HostelUserDirectorySearch> callUserDirectorySearch(@FieldMap HashMap<String, String> data);


    //HostelUserAttendanceAdd User API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/hostel_user_attendance")
    Call<HostelUserDataFile> gethostelUserAttendance(@FieldMap HashMap<String, String> mHashMap);

    // SMS Hostel Module History List API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/sms_history")
    Call<HostelSmsHistoryListModel> getSmsHistoryList(@FieldMap HashMap<String, String> data);

    // SEND SMS Hostel Module API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/send_sms")
    Call<GenericAPIResponse> getSendSmsToHostel(@FieldMap HashMap<String, String> data);

    //HOSTEL SMS BALANCE
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/sms_balance")
    Call<HostelSmsBalanceModel> getHostelSmsBalance(@FieldMap HashMap<String, String> data);

    //HOSTEL WALLET HISTORY
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/wallet_history")
    Call<HostelWalletTransactionDataFile> getWalletHistory(@FieldMap HashMap<String, String> data);

    //swap change amount
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/change_amount")
    Call<GenericAPIResponse> getChangeAmount(@FieldMap HashMap<String, String> data);

    //FILTER USER COUNT API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/user_count")
    Call<HostelUserCountForModel> getUserCountOfSmsHostel(@FieldMap HashMap<String, String> data);

    // Hostel take attendance
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/take_attendance")
    Call<HostelTakeAttendanceDataFile> getHostelTakeAttendance(@FieldMap HashMap<String, String> data);

    //USER ATTENDANCE HISTORY LIST
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/attendance_history")
    Call<HostelAttendanceHistoryModel> getHostelAttendanceHistory(@Field("floor_id") String floor_id,
                                                                  @Field("date") String date,
                                                                  @Field("attendance_type") String attendance_type);

    //USER WING LIST API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/wing_list")
    Call<HostelWingListDataFile> getHostelWingList(@FieldMap HashMap<String, String> data);

    //UPDATE ATTENDANCE WITH API
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/edit_attendance")
    Call<GenericAPIResponse> getUpdateAttendance(@FieldMap HashMap<String, String> data);

    // HOSTEL DATA BY HOSTEL ID AND UNIQUE CODE
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/institute_hostel/search_user_by_uniqueCode")
    Call<HostelQrUserDirectorySearch> getHostelSearchUserByUniqueCode(@Field("hostel_id") String hostelId,
                                                                      @Field("uid_no") String UidNo);


    //voice call Management
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/voice_call_active_templates_listing")
    Call<VoiceMessageListModel> getVoiceMessageList(@Field("institute_id") String institute_id);

    /**
     * Deletes a voice-call template, which is identified by the announcement_id key. The reply
     * model is SendVoiceMessage, the same model sendVoiceMessage returns, so one handler can read
     * both a delete result and a send result.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/delete_voice_call_template")
    Call<SendVoiceMessage> deleteVoiceMessage(@Field("institute_id") String institute_id,
                                              @Field("announcement_id") String announcement_id);

    // add voice note template
    @Multipart
    @POST("https://erp.campus-portal.example/api/calendar/create_voice_call_template")
    Call<AddVoiceNoteModel> addVoiceNoteToServer(@PartMap HashMap<String, RequestBody> map,
                                                 @Part MultipartBody.Part audio);

    //send voice message
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/send_voice_call")
    Call<SendVoiceMessage> sendVoiceMessage(@Field("institute_id") String institute_id,
                                            @Field("year_id") String year_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("department_ids[]") Integer[] departments_ids,
                                            @Field("standard_ids[]") ArrayList<String> standard_ids,
                                            @Field("classroom_ids[]") List<String> classroom_ids,
                                            @Field("subject_ids[]") List<String> subject_ids,
                                            @Field("announcement_id") String announcement_id,
                                            @Field("audience[]") ArrayList<Integer> audience,
                                            @Field("publish_later") String publish_later,
                                            @Field("publish_date") String publish_date,
                                            @Field("publish_time") String publish_time,
                                            @Field("title") String title,
                                            @Field("description") String description
    );

    /**
     * Checks the voice-call credit for an institute user with role, subrole and year, into
     * CheckVoiceCallCreditModel. The keys are sent in parameter order. The Java names
     * instituteUserID and sub_role_id map to institute_user_id and subrole_id on the wire.
     */
    @FormUrlEncoded
    @POST("https://erp.campus-portal.example/api/calendar/voice-call-credit-check")
    Call<CheckVoiceCallCreditModel> getCreditCheckOfVoiceCall(@Field("institute_id") String instituteId,
                                                              @Field("institute_user_id") String instituteUserID,
                                                              @Field("role_id") String role_id,
                                                              @Field("subrole_id") String sub_role_id,
                                                              @Field("year_id") String year_id);

}
