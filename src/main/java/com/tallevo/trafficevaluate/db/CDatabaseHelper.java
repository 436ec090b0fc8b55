/*
 * Keeps the app's local SQLite store. It declares thirteen tables as column-name constants plus
 * CREATE statements, builds them in onCreate, and on a version rise drops and rebuilds all of
 * them, losing stored rows. One helper and one open database are shared through the static fields
 * that getInstance fills, and every instance method works on that static database, so getInstance
 * must run first. Bulk loaders clear a table and refill it from a bean list in one transaction.
 * Generic insert, update, delete and query calls pass straight to SQLiteDatabase, and the readers
 * turn cursors into bean lists, joining road messages with routes or sub-routes on routeId and
 * filtering on roadMsgStatus.
 */
package com.tallevo.trafficevaluate.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tallevo.trafficevaluate.bean.CChildSections;
import com.tallevo.trafficevaluate.bean.CControlInfo;
import com.tallevo.trafficevaluate.bean.CEvent;
import com.tallevo.trafficevaluate.bean.CPicture;
import com.tallevo.trafficevaluate.bean.CRoad;
import com.tallevo.trafficevaluate.bean.CRoadInfo;
import com.tallevo.trafficevaluate.bean.CRoadSelect;
import com.tallevo.trafficevaluate.bean.CRoute;
import com.tallevo.trafficevaluate.bean.CSubRoute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The constructor is private, so getInstance is the only way to obtain a helper, and all helpers
 * share the static instance and database fields.
 */
public class CDatabaseHelper extends SQLiteOpenHelper{
	
 /**
  * DatabaseHelper实例
  */
 private static CDatabaseHelper instance;

 /**
  * 数据库操作对象
  */
 private static SQLiteDatabase database;


 /**
  * 版本号
  */
 private static final int DATABASE_VERSION = 6;

 /**
  * 日志标签
  */
 private static final String logTag = CDatabaseHelper.class.getSimpleName();

 /**
  * 数据库名
  */
 private static final String DATABASE_NAME = "db_trafficevaluate";

 /******************************************* 表-traEvent *************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_EVENT = "traEvent";

 /**
  * traEvent-字段-id
  */
 public static final String EVENT_ID = "eventId";
 /**
  * traEvent-字段-latitude
  */
 public static final String EVENT_LAT = "eventLat";
 /**
  * traEvent-字段-longitude
  */
 public static final String EVENT_LON = "eventLon";
 /**
  * traEvent-字段-address
  */
 public static final String EVENT_ADDRESS = "eventAddress";
 /**
  * traEvent-字段-description
  */
 public static final String EVENT_DESCRIPTION = "eventDescription";
 /**
  * traEvent-字段-startTime
  */
 public static final String EVENT_STARTTIME = "eventStartTime";

 /**
  * traEvent-字段-endTime
  */
 public static final String EVENT_ENDTIME = "eventEndTime";
 /**
  * traEvent-字段-type
  */
 public static final String EVENT_TYPE = "eventType";


 /**
  * 创建表（TABLE_EVENT）的SQL语句
  */
 public static final String CREATE_TABLE_EVENT = "create table traEvent" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+EVENT_ID + " INTEGER NOT NULL ," +
         "" + EVENT_ADDRESS + " VARCHAR NOT NULL,"+EVENT_STARTTIME+" VARCHAR NOT NULL," +
         ""+EVENT_ENDTIME+" VARCHAR NOT NULL,"+EVENT_TYPE+" VARCHAR NOT NULL,"+EVENT_LAT+" VARCHAR NOT NULL," +
         ""+EVENT_LON+" VARCHAR NOT NULL,"+EVENT_DESCRIPTION+" VARCHAR NOT NULL)";
 /******************************************* 表-traEvent end********************************************/

 /******************************************* 表-traRoadMsg *************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_ROAD_MSG = "traRoadMsg";

 /**
  * 编号
  */
 public static final String ROAD_MSG_ID = "roadMsgId";
 /**
  * 路段编号
  */
 public static final String ROAD_MSG_NUM = "routeId";
 /**
  * 拥堵等级
  */
 public static final String ROAD_MSG_TYPE = "roadMsgType";
 /**
  * 时间
  */
 public static final String ROAD_MSG_TIME = "roadMsgTime";
 /**
  * 发布人
  */
 public static final String ROAD_MSG_PERSON = "roadMsgPerson";
 /**
  * 发布内容
  */
 public static final String ROAD_MSG_CONTENT = "roadMsgContent";

 /**
  * 发布状态
  */
 public static final String ROAD_MSG_STATUS = "roadMsgStatus";
 /**
  * 创建表（TABLE_ROAD_MSG）的SQL语句
  */
 public static final String CREATE_TABLE_ROAD_MSG = "create table traRoadMsg" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+ROAD_MSG_ID + " INTEGER NOT NULL ," +
         ""+ROAD_MSG_NUM+" VARCHAR NOT NULL,"+ROAD_MSG_TIME+" DATETIME NOT NULL,"+
         ""+ROAD_MSG_PERSON+" VARCHAR NOT NULL,"+ROAD_MSG_TYPE+"" +
         " VARCHAR NOT NULL,"+ROAD_MSG_STATUS+" VARCHAR NOT NULL,"+ROAD_MSG_CONTENT+" VARCHAR NOT NULL)";
 /******************************************* 表-traRoadMsg end********************************************/

 /******************************************* 表-traRoute *************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_ROUTE = "traRoute";
 /**
  * 路线编号
  */
 public static final String ROUTE_ID = "routeId";
 /**
  * 路线名称
  */
 public static final String ROUTE_NAME = "routeName";
 /**
  * 路段编号
  */
 public static final String ROUTE_ROAD_ID = "roadId";

 /**
  * Column routeStr of traRoute. Unlike the other traRoute columns it has no NOT NULL, so a row may
  * leave it empty. insertRoute writes it and getCRouteInfo reads it back.
  */
 public static final String ROUTE_ROAD_STR = "routeStr";
 /**
  * 创建表（TABLE_ROUTE）的SQL语句
  */
 public static final String CREATE_TABLE_ROUTE = "create table traRoute" +
         "(_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
         ""+ROUTE_ID +" INTEGER  NOT NULL "+"," +
         ""+ROUTE_NAME +" VARCHAR NOT NULL"+","+ROUTE_ROAD_ID+" INTEGER NOT NULL,"+
         ""+ROUTE_ROAD_STR+" VARCHAR '')";
 /******************************************* 表-traRoute end********************************************/


 /******************************************* 表-traSubRoute *************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_SUB_ROUTE = "traSubRoute";
 /**
  * 子路线编号
  */
 public static final String SUB_ROUTE_ID = "subRouteId";
 /**
  * 路线编号
  */
 public static final String SUB_ROUTE_ROUTE_ID = "routeId";
 /**
  * 子路线经度1
  */
 public static final String SUB_ROUTE_LONGITUDE_ONE = "subRouteLongitudeOne";
 /**
  * 子路线纬度1
  */
 public static final String SUB_ROUTE_LATITUDE_ONE = "subRouteLatitudeOne";
 /**
  * 子路线经度2
  */
 public static final String SUB_ROUTE_LONGITUDE_TWO = "subRouteLongitudeTwo";
 /**
  * 子路线纬度2
  */
 public static final String SUB_ROUTE_LATITUDE_TWO = "subRouteLatitudeTwo";
 /**
  * 子路线经度3
  */
 public static final String SUB_ROUTE_LONGITUDE_THRESS = "subRouteLongitudeThree";
 /**
  * 子路线纬度3
  */
 public static final String SUB_ROUTE_LATITUDE_THRESS = "subRouteLatitudeThree";
 /**
  * 子路线经度4
  */
 public static final String SUB_ROUTE_LONGITUDE_FOUR = "subRouteLongitudeFour";
 /**
  * 子路线纬度4
  */
 public static final String SUB_ROUTE_LATITUDE_FOUR = "subRouteLatitudeFour";
 /**
  * 创建表（TABLE_SUB_ROUTE）的SQL语句
  */
 public static final String CREATE_TABLE_SUB_ROUTE = "create table traSubRoute" +
         "(_id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
         ""+SUB_ROUTE_ID +" INTEGER  NOT NULL "+"," +
         ""+SUB_ROUTE_ROUTE_ID +" INTEGER NOT NULL" +
         ","+SUB_ROUTE_LONGITUDE_ONE+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LATITUDE_ONE+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LONGITUDE_TWO+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LATITUDE_TWO+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LONGITUDE_THRESS+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LATITUDE_THRESS+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LONGITUDE_FOUR+" VARCHAR NOT NULL,"+
         ""+SUB_ROUTE_LATITUDE_FOUR+" VARCHAR NOT NULL)";
 /******************************************* 表-traSubRoute end********************************************/

 /******************************************* 表-traRoad *************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_ROAD = "traRoad";
 /**
  * 路段编号
  */
 public static final String ROAD_ID = "roadId";
 /**
  * 路段名称
  */
 public static final String ROAD_NAME = "roadName";
 /**
  * 创建表（TABLE_ROAD）的SQL语句
  */
 public static final String CREATE_TABLE_ROAD = "create table traRoad" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+ROAD_ID+" INTEGER NOT NULL " +
         ","+ROAD_NAME+" VARCHAR NOT NULL)";
 /******************************************* 表-traRoad end********************************************/

 /******************************************* 表-traSetting*************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_SETTING = "traSetting";
 /**
  * 设置id
  */
 public static final String SETTING_ID = "settingId";
 /**
  * 登陆id
  */
 public static final String SETTING_LOGIN_ID = "settingLoginId";
 /**
  * 用户手机号
  */
 public static final String SETTING_USER_TEL = "settingUserTel";
 /**
  * 采集GPS信息频率
  */
 public static final String SETTING_GATHER_GPS = "settingGatherGps";
 /**
  * 上传采集GPS信息频率
  */
 public static final String SETTING_GATHER_UPLOAD = "settingGatherUpload";
 /**
  * 采集路况信息频率
  */
 public static final String SETTING_ROAD_MSG_GATHER = "settingRoadMsgGather";
 /**
  * 默认采集用时
  */
 public static final String SETTING_ROAD_MSG_TIME = "settingRoadMsgTime";
 /**
  * 路况信息更新频率
  */
 public static final String SETTING_ROAD_MSG_UPDATE = "settingRoadMsgUpdate";
 /**
  * 查询路况信息频率
  */
 public static final String SETTING_ROAD_MSG_QUERY = "settingRoadMsgQuery";

 /**
  * Column of traSetting. Like every column there except settingLoginId, it carries no NOT NULL, so
  * an inserted setting row may leave it unset.
  */
 public static final String SETTING_SPEECH_CYCLE = "settingSpeechCycle";

 /**
  * Another traSetting column without NOT NULL, so a row may omit it.
  */
 public static final String SETTING_EVENT_CYCLE = "settingEventCycle";

 /**
  * Column settingPicVersion of traSetting, with no NOT NULL.
  */
 public static final String SETTING_PICTURE_VERSION = "settingPicVersion";

 /**
  * Column settingVidVersion of traSetting, with no NOT NULL.
  */
 public static final String SETTING_VIDEO_VERSION = "settingVidVersion";

 /**
  * Column settingRoadVersion of traSetting, with no NOT NULL.
  */
 public static final String SETTING_ROAD_VERSION = "settingRoadVersion";

 /**
  * The stored column name is settingParkVersion, not a name built from the constant's own name.
  * Queries must use this constant or that exact string.
  */
 public static final String SETTING_FORBID_VERSION = "settingParkVersion";

 /**
  * Column settingEyesVersion of traSetting, with no NOT NULL.
  */
 public static final String SETTING_EYES_VERSION = "settingEyesVersion";

 /**
  * Column settingDataVersion of traSetting, with no NOT NULL. It is the last column in
  * CREATE_TABLE_SETTING.
  */
 public static final String SETTING_DATA_VERSION = "settingDataVersion";

 /**
  * 创建表（TABLE_SETTING）的SQL语句
  */
 public static final String CREATE_TABLE_SETTING = "create table traSetting" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
         ""+SETTING_ID+" VARCHAR '',"+SETTING_LOGIN_ID+" INTEGER NOT NULL," +
         ""+SETTING_USER_TEL+" VARCHAR '',"+SETTING_GATHER_GPS+" VARCHAR ''," +
         ""+SETTING_GATHER_UPLOAD+" VARCHAR ''," +
         ""+SETTING_ROAD_MSG_GATHER+" VARCHAR ''," +
         ""+SETTING_ROAD_MSG_TIME+" VARCHAR ''," + SETTING_ROAD_MSG_UPDATE+" VARCHAR ''," +
         ""+SETTING_ROAD_MSG_QUERY+" VARCHAR '', "+SETTING_SPEECH_CYCLE +" VARCHAR '', " + SETTING_EVENT_CYCLE +" VARCHAR '', " +
         SETTING_PICTURE_VERSION +" VARCHAR '', "+ SETTING_VIDEO_VERSION +" VARCHAR '', "+SETTING_ROAD_VERSION+" VARCHAR '', "+SETTING_FORBID_VERSION +
         " VARCHAR '', "+ SETTING_EYES_VERSION + " VARCHAR '', " + SETTING_DATA_VERSION + " VARCHAR ''" + " ) ";




/******************************************* 表-traSetting end********************************************/

 /******************************************* 表-traSettingRoad *************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_SETTING_ROAD = "traSettingRoad";

 /**
  * 设置编号
  */
 public static final String SETTING_ROAD_ID = "settingRoadId";
 /**
  * 路段编号
  */
 public static final String SETTING_ROAD_ROAD_ID = "roadId";
 /**
  * 路段名称
  */
 public static final String SETTING_ROAD_NANE = "settingRoadName";

 /**
  * 路段设置时间
  */
 public static final String SETTING_ROAD_TIME = "settingRoadTime";
 /**
  * 创建表（TABLE_SETTING_ROAD）的SQL语句
  */
 public static final String CREATE_TABLE_SETTING_ROAD = "create table traSettingRoad" +
         "(_id INTEGER PRIMARY KEY  AUTOINCREMENT ," +
         ""+SETTING_ROAD_ID+"  ''" +" ," +
         ""+SETTING_ROAD_ROAD_ID+" INTEGER NOT NULL," +
         ""+SETTING_ROAD_NANE+" VARCHAR NOT NULL," +
         ""+SETTING_ROAD_TIME+" DATETIME NOT NULL)";
 /******************************************* 表-traSettingRoad end********************************************/

 /******************************************* pronunciation*************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_PRONUNCIATION = "traPronunciation";
 /**
  * 编号
  */
 public static final String PRO_ID = "proId";
 /**
  * 开始时间
  */
 public static final String PRO_START_TIME = "proStartTime";
 /**
  * 结束时间
  */
 public static final String PRO_END_TIME = "proEndTime";
 /**
  * 路线id
  */
 public static final String PRO_ROUTE_ID = "routeId";
 /**
  * 内容
  */
 public static final String PRO_CONTENT = "proContent";
 /**
  * 类型
  */
 public static final String PRO_TYPE = "proType";
 /**
  * 标题
  */
 public static final String PRO_TITLE = "proTitle";
 /**
  *  时间
  */
 public static final String PRO_TIME = "proTime";

 /**
  * 创建表（traPronunciation）的SQL语句
  */
 public static final String CREATE_TABLE_PRONUNCIATION = "create table traPronunciation" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+PRO_ID + " INTEGER NOT NULL ," +
         ""+PRO_START_TIME+" DATETIME NOT NULL,"+PRO_END_TIME+" DATETIME NOT NULL," +
         ""+PRO_ROUTE_ID+" INTEGER NOT NULL,"+PRO_CONTENT+" VARCHAR NOT NULL," +
         ""+PRO_TYPE+" VARCHAR NOT NULL,"+PRO_TITLE+" VARCHAR NOT NULL,"+PRO_TIME+" DATETIME NOT NULL)";
 /******************************************* 表-traPronunciation end********************************************/

 /******************************************* 表-parking*************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_PARKING = "parking";

 /**
  * 停车场id
  */
 public static final String PARKING_ID = "parkRecordNo";

 /**
  * 停车场名称
  */
 public static final String PARKING_NAME = "name";
 /**
  * 停车场纬度
  */
 public static final String PARKING_LAT = "latitude";
 /**
  * 停车场经度
  */
 public static final String PARKING_LON = "longitude";
 /**
  * 停车总位数
  */
 public static final String PARKING_POS = "allNumber";


 /**
  * parkRecordNo, name, latitude and longitude are NOT NULL, so an insert lacking any of them
  * fails. allNumber may be left out. Coordinates are declared VARCHAR and are kept as text.
  */
 public static final String CREATE_TABLE_PARKING = "create table parking" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+PARKING_ID + " INTEGER NOT NULL ," +
         " "+PARKING_NAME + " VARCHAR NOT NULL," +
         " "+PARKING_LAT + " VARCHAR NOT NULL," +
         " "+PARKING_LON + " VARCHAR NOT NULL," +
         " "+PARKING_POS + " VARCHAR "+ "'' ) ";
/******************************************* 表-parking end********************************************/


 /***************************************** 表-traPunishCar **********************************************************/
 /**
  * 表名
  */
 public static final String TABLE_CAR = "traPunishCar";

 /**
  * 号码牌地区
  */
 public static final String CAR_REGION = "region";
 /**
  * 车牌尾号
  */
 public static final String CAR_NUMBER = "number";
 /**
  * 车牌类型
  */
 public static final String CAR_TYPE = "type";
 /**
  * 身份证尾号或驾照号
  */
 public static final String CAR_ID = "id";
 /**
  * 违法备注
  */
 public static final String CAR_REMARK = "remarked";

 /**
  * 创建表（traPunishCar）的SQL语句
  */
 public static final String CREATE_TABLE_CAR = "create table traPunishCar" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+CAR_REGION + " VARCHAR NOT NULL," +
         " "+CAR_NUMBER+" INTEGER NOT NULL , "+CAR_TYPE+" VARCHAR NOT NULL," +
         " "+CAR_ID+" VARCHAR NOT NULL, "+CAR_REMARK+" VARCHAR "+ "'' ) ";

 /******************************************* 表-traPunishCar end********************************************/
 /******************************************* 表-traPicture*************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_PICTURE = "traPicture";
 /**
  * id
  */
 public static final String PICTURE_ID = "id";
 /**
  * 纬度
  */
 public static final String PICTURE_LAT = "latitude";
 /**
  * 经度
  */
 public static final String PICTURE_LON = "longitude";
 /**
  * 名称
  */
 public static final String PICTURE_NAM = "name";
 /**
  * 方向
  */
 public static final String PICTURE_ORI = "orientation";
 /**
  * URL
  */
 public static final String PICTURE_URL = "url";
/**
 * 违章类型
 */
 public static final String PICTURE_TYP = "type";
 /**
  * 创建表（TABLE_PICTURE）的SQL语句
  */
 public static final String CREATE_TABLE_PICTURE = "create table traPicture" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+PICTURE_ID + " INTEGER NOT NULL ," +
         " "+PICTURE_LAT + " VARCHAR NOT NULL," +
         " "+PICTURE_LON + " VARCHAR NOT NULL," +
         " "+PICTURE_NAM + " VARCHAR "+"''," +
         " "+PICTURE_ORI + " VARCHAR "+"''," +
         " "+PICTURE_URL + " VARCHAR NOT NULL ) ";
 /******************************************* 表-traPicture end********************************************/

 /******************************************* 表-forbid*************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_FORBID = "forbid";
 /**
  * id
  */
 public static final String FORBID_ID = "id";
 /**
  * 禁止停车点编号
  */
 public static final String FORBID_NAME = "name";
 /**
  * 禁止停车中心点区域编号
  */
 public static final String FORBID_AREA = "erea";
 /**
  * 禁止停车中心点纬度
  */
 public static final String FORBID_LAT = "latitude";
 /**
  * 禁止停车中心点经度
  */
 public static final String FORBID_LON = "longtitude";
 /**
  * 禁止停车方向
  */
 public static final String FORBID_DIRECTION = "direction";
 /**
  * 描述
  */
 public static final String FORBID_DESCRIPTION = "description";

 /**
  * Column middlePoint of forbid, declared TEXT NOT NULL, so every forbid row must supply it.
  */
 public static final String FORBID_MIDDLEPOINT = "middlePoint";

 /**
  * The constant's value is noParkArea, declared TEXT NOT NULL like middlePoint. Refer to it
  * through this constant, since its name differs from the constant's.
  */
 public static final String FORBID_GPSPOINT = "noParkArea";
 /**
  * 创建表（TABLE_FORBID）的SQL语句
  */
 public static final String CREATE_TABLE_FORBID = "create table forbid" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+FORBID_ID + " INTEGER NOT NULL ," +
         " "+FORBID_NAME+" VARCHAR NOT NULL, "+FORBID_AREA+" VARCHAR NOT NULL," +
         " "+FORBID_LAT+" VARCHAR NOT NULL, "+FORBID_LON+" VARCHAR NOT NULL," +
         " "+FORBID_DIRECTION+" VARCHAR NOT NULL, "+FORBID_DESCRIPTION+" VARCHAR " +
         "NOT NULL, "+FORBID_MIDDLEPOINT+" TEXT NOT NULL, "+FORBID_GPSPOINT+" TEXT NOT NULL ) ";
 /******************************************* 表-forbid end********************************************/

 /******************************************* 表-eyes*************************************************************/
 /**
  * 表名
  */
 public static final String TABLE_EYES = "eyes";
 /**
  * id
  */
 public static final String EYES_ID = "id";
 /**
  * 区域
  */
 public static final String EYES_AREA= "area";
 /**
  * 纬度
  */
 public static final String EYES_LAT= "latitude";
 /**
  * 经度
  */
 public static final String EYES_LON= "longitude";

 /**
  * Column address of eyes, declared NOT NULL like the other four eyes columns.
  */
 public static final String EYES_ADDRESS= "address";

 /**
  * 创建表（TABLE_EYES）的SQL语句
  */
 public static final String CREATE_TABLE_EYES = "create table eyes" +
         "( _id INTEGER PRIMARY KEY  AUTOINCREMENT ,"+EYES_ID + " INTEGER NOT NULL ," +
         " "+EYES_AREA+" VARCHAR NOT NULL, "+ EYES_LAT+ " VARCHAR NOT NULL," +
         " "+EYES_LON+" VARCHAR NOT NULL, "+EYES_ADDRESS+" VARCHAR NOT NULL ) ";
 /******************************************* 表-eyes end********************************************/
/**
 * 对象实例化
 *
 * @param context 上下文
 * */
 private CDatabaseHelper(Context context)
 {
  // The null cursor factory gives SQLite's default cursors. DATABASE_VERSION 6 is compared with
  // the version stored in the file when it is first opened, and that comparison decides whether
  // onCreate, onUpgrade or neither runs.
  super(context, DATABASE_NAME, null, DATABASE_VERSION);
 }

 //建立表
 @Override
 public void onCreate(SQLiteDatabase db) {
  // The tables declare no foreign keys, so the order of these statements does not matter.
  // SQLiteOpenHelper runs onCreate inside its own transaction, so if one CREATE throws, none of
  // the tables are kept and the next open tries again.
  db.execSQL(CREATE_TABLE_SETTING);
  db.execSQL(CREATE_TABLE_ROAD);
  db.execSQL(CREATE_TABLE_ROUTE);
  db.execSQL(CREATE_TABLE_SUB_ROUTE);
  db.execSQL(CREATE_TABLE_ROAD_MSG);
  db.execSQL(CREATE_TABLE_EVENT);
  db.execSQL(CREATE_TABLE_PICTURE);
  db.execSQL(CREATE_TABLE_SETTING_ROAD);
  db.execSQL(CREATE_TABLE_PRONUNCIATION);
  db.execSQL(CREATE_TABLE_PARKING);
  db.execSQL(CREATE_TABLE_EYES);
  db.execSQL(CREATE_TABLE_FORBID);
  db.execSQL(CREATE_TABLE_CAR);

 }

 //删除表后，创建表
 @Override
 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
 {
  // Only runs when the stored version is below 6. SQLiteOpenHelper's default onDowngrade, which
  // this class keeps, throws when the stored version is higher.
  Log.w(logTag, "Upgrading database from version " + oldVersion + " to "
          + newVersion);
  // Each table that onCreate builds is dropped here, thirteen in all, so every stored row is lost
  // on upgrade. IF EXISTS keeps a drop from throwing when the file being upgraded lacks that
  // table.
  db.execSQL("DROP TABLE IF EXISTS " +TABLE_SETTING );
  db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROAD);
  db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROUTE);
  db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROAD_MSG);
  db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUB_ROUTE);
  db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT);
  db.execSQL("DROP TABLE IF EXISTS " + TABLE_PICTURE);
   db.execSQL("DROP TABLE IF EXISTS " + TABLE_SETTING_ROAD);
   db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRONUNCIATION);
   db.execSQL("DROP TABLE IF EXISTS " + TABLE_PARKING);
   db.execSQL("DROP TABLE IF EXISTS " + TABLE_EYES);
   db.execSQL("DROP TABLE IF EXISTS " + TABLE_FORBID);
   db.execSQL("DROP TABLE IF EXISTS " + TABLE_CAR);

  // Rebuilds the same thirteen tables empty, inside the upgrade transaction that SQLiteOpenHelper
  // holds open.
  onCreate(db);
 }

 /**
  * 获取CDatabaseHelper实例（单例模式）
  *
  * @param context 上下文
  * @return DatabaseHelper实例
  */
 public static CDatabaseHelper getInstance(Context context) {
  // The singleton is keyed on the static database field rather than on instance, and this check is
  // not synchronized. A closed database is opened again. getWritableDatabase is where onCreate or
  // onUpgrade runs, so the first call can be slow.
  if (database == null || !database.isOpen()) {
   // When the database is found closed, a fresh helper replaces instance. Helpers handed out
   // earlier still work, because every method reads the static database field rather than a
   // per-helper one.
   instance = new CDatabaseHelper(context);
   database = instance.getWritableDatabase();
  }

  return instance;
 }
 /**
  * Inserts one row in its own transaction and returns the new rowid. SQLiteDatabase.insert reports
  * a constraint failure, such as a missing NOT NULL column, by logging and returning -1 rather
  * than throwing.
  */
 public synchronized long insert(String table, ContentValues values) {
  database.beginTransaction();
  long id = database.insert(table, null, values);

  // setTransactionSuccessful must come before endTransaction for the insert to be committed.
  // endTransaction on its own rolls the work back.
  database.setTransactionSuccessful();
  database.endTransaction();

  return id;
 }

 /**
  * 删除
  *
  * @param table 表名
  * @return 返回删除的数量
  */
 public synchronized int delete(String table, String whereClause,
                                String[] whereArgs) {
  // Runs with no explicit transaction, so SQLite commits the delete on its own. The whereArgs fill
  // the ? marks in whereClause in order.
  return database.delete(table, whereClause, whereArgs);
 }

 /**
  * 修改
  *
  * @param table 表名
  * @return 返回修改的数量
  */
 public synchronized int update(String table, ContentValues values,
                                String whereClause, String[] whereArgs) {
  // Works like insert: a single update committed by its own transaction. It returns how many rows
  // matched whereClause, and 0 when none did.
  database.beginTransaction();
  int count = database.update(table, values, whereClause, whereArgs);

  database.setTransactionSuccessful();
  database.endTransaction();
  return count;
 }

 /**
  * Query the given table, returning a Cursor over the result set.
  *
  * @param table         The table name to compile the query against.
  * @param columns       A list of which columns to return. Passing null will
  *                      return all columns, which is discouraged to prevent reading
  *                      data from storage that isn't going to be used.
  * @param selection     A filter declaring which rows to return, formatted as an SQL
  *                      WHERE clause (excluding the WHERE itself). Passing null will
  *                      return all rows for the given table.
  * @param selectionArgs You may include ?s in selection, which will be replaced by
  *                      the values from selectionArgs, in order that they appear in
  *                      the selection. The values will be bound as Strings.
  * @param groupBy       A filter declaring how to group rows, formatted as an SQL
  *                      GROUP BY clause (excluding the GROUP BY itself). Passing null
  *                      will cause the rows to not be grouped.
  * @param having        A filter declare which row groups to include in the cursor,
  *                      if row grouping is being used, formatted as an SQL HAVING
  *                      clause (excluding the HAVING itself). Passing null will cause
  *                      all row groups to be included, and is required when row
  *                      grouping is not being used.
  * @param orderBy       How to order the rows, formatted as an SQL ORDER BY clause
  *                      (excluding the ORDER BY itself). Passing null will use the
  *                      default sort order, which may be unordered.
  * @return A {@link Cursor} object, which is positioned before the first entry.
  * @see Cursor
  */
 public synchronized Cursor query(String table, String[] columns,
                                  String selection, String[] selectionArgs, String groupBy,
                                  String having, String orderBy) {
  // Returns the cursor open, so the caller owns it and must close it. The rows are read only when
  // the caller first moves or counts the cursor.
  return database.query(table, columns, selection, selectionArgs, groupBy,
          having, orderBy);
 }

 /**
  * Runs the provided SQL and returns a {@link Cursor} over the result set.
  *
  * @param sql           the SQL query. The SQL string must not be ; terminated
  * @param selectionArgs You may include ?s in where clause in the query, which
  *                      will be replaced by the values from selectionArgs. The
  *                      values will be bound as Strings.
  * @return A {@link Cursor} object, which is positioned before the first entry.
  * Note that {@link Cursor}s are not synchronized, see the
  * documentation for more details.
  */
 public synchronized Cursor query(String sql, String[] selectionArgs) {
  // rawQuery only prepares the statement. Rows are fetched when the cursor is first moved, which
  // happens after endTransaction, so the transaction does not span the read. No success mark is
  // set, so the transaction ends as a rollback, which is harmless because nothing was written.
  database.beginTransaction();
  Cursor cursor = database.rawQuery(sql, selectionArgs);

  database.endTransaction();
  return cursor;
 }

 /**
  * Reports whether the SQL returns any row, then closes its own cursor, so callers receive no
  * cursor to manage. selectTraSettingRoad builds on it.
  */
 public synchronized boolean isQuery(String sql, String[] selectionArgs){
  database.beginTransaction();
  Cursor cursor = database.rawQuery(sql, selectionArgs);
  database.endTransaction();
  // moveToFirst is where the rows are actually fetched. It returns false for an empty result, and
  // that becomes the answer.
  boolean found = cursor.moveToFirst();
  cursor.close();
  return found;
 }

 /**
  * Replaces every traEvent row with the list. The delete runs before the null and empty check, so
  * a null or empty list leaves the table empty.
  */
 public synchronized void insertTraEvent(List<CEvent> cEvents){
  // This delete runs before beginTransaction, so it is committed on its own and is not undone if a
  // later insert throws.
  database.execSQL("delete from traEvent");
  if(cEvents == null ||cEvents.size() == 0)
   return ;
  String sql;
  database.beginTransaction();
  // Placeholders follow the order eventId, address, start, end, type, lat, lon, description.
  // String.valueOf turns a null field into the text "null", which passes NOT NULL. The text "12"
  // bound to the INTEGER column eventId is stored as the number 12 by SQLite type affinity.
  for(int i = 0; i < cEvents.size();i++){
   sql = "insert into traEvent(eventId,eventAddress,eventStartTime,eventEndTime," +
           "eventType,eventLat,eventLon,eventDescription)values(?,?,?,?,?,?,?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cEvents.get(i).getEventId()),
           String.valueOf(cEvents.get(i).getEventAddress()), String.valueOf(cEvents.get(i).getEventStartTime()),
           String.valueOf(cEvents.get(i).getEventEndTime()), String.valueOf(cEvents.get(i).getEventType()), String.valueOf(cEvents.get(i).getEventLat()),
           String.valueOf(cEvents.get(i).getEventLon()), String.valueOf(cEvents.get(i).getEventDescription())});
  }
  // All inserts of the list are committed together here.
  database.setTransactionSuccessful();
  database.endTransaction();
 }

 /**
  * Replaces traSettingRoad with one row per selection. It has no synchronized modifier, unlike the
  * other bulk loaders. A null list throws at size() after the delete has already committed.
  * settingRoadId is not supplied, so it stays empty in each row.
  */
 public void insertTraSettingRoad(List<CRoadSelect> cRoadSelects){
  database.execSQL("delete from traSettingRoad");
  String sql;
  database.beginTransaction();
  for(int i = 0; i < cRoadSelects.size();i++){
   // "HH" is the 24-hour field, so a row written at 14:05:09 stores 14:05:09 after the date. All
   // rows of one call get nearly the same time.
   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
   String currentTime = sdf.format(new Date()); //当前时间
   sql = "insert into traSettingRoad(roadId,settingRoadName,settingRoadTime)values(?,?,?)";
   // roadId comes from getRoadNum, and the stored time is the formatted currentTime from above.
   database.execSQL(sql, new Object[]{String.valueOf(cRoadSelects.get(i).getRoadNum()),
           String.valueOf(cRoadSelects.get(i).getRoadName()), currentTime});
  }
  // Commits all selection rows at once.
  database.setTransactionSuccessful();
  database.endTransaction();
 }

 /**
  * isQuery returns a primitive boolean, which is boxed here. roadId has INTEGER affinity, so the
  * bound text "12" is compared as the number 12 and matches a row stored from 12.
  */
 public  Boolean selectTraSettingRoad(String roadId){
  return isQuery("select * from traSettingRoad where roadId =? ",new String[] {roadId});
 }

 /**
  * Clears traPronunciation, then inserts one row per control entry in a single transaction. A null
  * list throws at size() after the delete has committed.
  */
 public synchronized void insertControlInfo(List<CControlInfo> cControlInfos){
  database.execSQL("delete from traPronunciation");
  String sql;
  database.beginTransaction();
  for(int i = 0; i < cControlInfos.size();i++){
   // Placeholder order is proId, start, end, routeId, content, type, title, time. It must stay in
   // step with the argument array below.
   sql = "insert into traPronunciation (proId,proStartTime,proEndTime,routeId,proContent," +
           "proType,proTitle,proTime)values(?,?,?,?,?,?,?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cControlInfos.get(i).getProId()), String.valueOf(cControlInfos.get(i).getProStartTime()),
           String.valueOf(cControlInfos.get(i).getProEndTime()), String.valueOf(cControlInfos.get(i).getRouteId()), String.valueOf(cControlInfos.get(i).getProContent()),
           String.valueOf(cControlInfos.get(i).getProType()), String.valueOf(cControlInfos.get(i).getProTitle()), String.valueOf(cControlInfos.get(i).getProTime())});
  }
  database.setTransactionSuccessful();
  database.endTransaction();
 }

 /**
  * Clears traRoadMsg and reloads it. Only the content passes through String.valueOf; the other six
  * values use toString(), so a null person, status, time, type, id or routeId throws
  * NullPointerException in the loop.
  */
 public synchronized void insertRoadInfo(List<CRoadInfo> cRoadInfos){
  database.execSQL("delete from traRoadMsg");
  String sql;
  database.beginTransaction();
  for(int i = 0; i < cRoadInfos.size();i++){
   // The column order here differs from CREATE_TABLE_ROAD_MSG, but names are given explicitly, so
   // positions do not matter. roadMsgStatus is the value that getRoadMsg, getCRouteInfo and the
   // sub-route readers filter on.
   sql = "insert into traRoadMsg (roadMsgContent,roadMsgPerson,roadMsgStatus,roadMsgTime," +
           "roadMsgType,roadMsgId,routeId)values(?,?,?,?,?,?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cRoadInfos.get(i).getIssueContent()), cRoadInfos.get(i).getIssuePerson().toString(),
           cRoadInfos.get(i).getIssueStatus().toString(), cRoadInfos.get(i).getIssueTime().toString(), cRoadInfos.get(i).getIssueType().toString(),
           cRoadInfos.get(i).getRoadMsgId().toString(), cRoadInfos.get(i).getRouteId().toString()});
  }
  database.setTransactionSuccessful();
  database.endTransaction();
 }

 /**
  * Clears traRoad and reloads it. It returns 1 whenever it finishes, so the result carries no row
  * count. A null road name throws NullPointerException at toString().
  */
 public synchronized int insertRoad(List<CRoad> cRoadList){
  database.execSQL("delete from traRoad");
  String sql;
  database.beginTransaction();
  for(int i = 0; i < cRoadList.size();i++){
   sql = "insert into traRoad (roadId,roadName)values(?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cRoadList.get(i).getRoadId()), cRoadList.get(i).getRoadName().toString()});
  }
  database.setTransactionSuccessful();
  database.endTransaction();
  return 1;
 }

 // 向数据库中存入路线数据
 public synchronized int insertRoute(List<CRoute> cRouteList, boolean iIsDel) {
  // Passing true empties traRoute first. Passing false appends, so loading the same routeId twice
  // leaves two rows, and joins on routeId then return that route twice.
  if (iIsDel == true)
   database.execSQL("delete from traRoute");
  database.beginTransaction();
  String sql;
  // The four placeholders bind routeId, routeName, roadId and routeStr in that order.
  for (int i = 0; i < cRouteList.size(); i++) {
   sql = "insert into traRoute (routeId,routeName,roadId,routeStr)values(?,?,?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cRouteList.get(i).getRouteId()),
           String.valueOf(cRouteList.get(i).getRouteName()), String.valueOf(cRouteList.get(i).getRoadId()),
           String.valueOf(cRouteList.get(i).getRouteStr())});
  }
  database.setTransactionSuccessful();
  database.endTransaction();
  // Returns 1 regardless of how many routes were written.
  return 1;
 }

 // 往数据库中插入子路数据
 public synchronized int insertSubRoute(List<CSubRoute> cSubRouteList, int iStatus) {
  // This overload never clears traSubRoute; it only appends. It returns 1 without writing when the
  // database is closed or the list is null or empty. iStatus does not affect the result.
  if (!database.isOpen()||cSubRouteList == null || cSubRouteList.size() == 0) {
   return 1;
  }
  database.beginTransaction();
  String sql;
  for (int i = 0; i < cSubRouteList.size(); i++) {
   // The literal traSubRoute names the same table as TABLE_SUB_ROUTE. The ten columns are
   // sub-route id, route id, then longitude and latitude for points one to four.
   sql = "insert into " + "traSubRoute" + "(" + SUB_ROUTE_ID + "," + SUB_ROUTE_ROUTE_ID + "," + SUB_ROUTE_LONGITUDE_ONE + "," + SUB_ROUTE_LATITUDE_ONE + "," + SUB_ROUTE_LONGITUDE_TWO + "," + SUB_ROUTE_LATITUDE_TWO + "," + SUB_ROUTE_LONGITUDE_THRESS + "," + SUB_ROUTE_LATITUDE_THRESS + "," + SUB_ROUTE_LONGITUDE_FOUR + "," + SUB_ROUTE_LATITUDE_FOUR + ")values(?,?,?,?,?,?,?,?,?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cSubRouteList.get(i).getSubRouteId()), String.valueOf(cSubRouteList.get(i).getRouteId()), String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeOne()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeOne()), String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeTwo()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeTwo()), String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeThree()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeThree()),
           String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeFour()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeFour())});
  }
  database.setTransactionSuccessful();
  database.endTransaction();
  return 1;

 }

 // 往数据库中插入子路数据
 public synchronized int insertSubRoute(List<CSubRoute> cSubRouteList) {
  // This overload empties traSubRoute before inserting, committing the delete on its own. A null
  // list then throws at size().
  database.execSQL("delete from traSubRoute");
  database.beginTransaction();
  String sql;
  for (int i = 0; i < cSubRouteList.size(); i++) {
   sql = "insert into " + TABLE_SUB_ROUTE + "(" + SUB_ROUTE_ID + "," + SUB_ROUTE_ROUTE_ID + "," + SUB_ROUTE_LONGITUDE_ONE + "," + SUB_ROUTE_LATITUDE_ONE + "," + SUB_ROUTE_LONGITUDE_TWO + "," + SUB_ROUTE_LATITUDE_TWO + "," + SUB_ROUTE_LONGITUDE_THRESS + "," + SUB_ROUTE_LATITUDE_THRESS + "," + SUB_ROUTE_LONGITUDE_FOUR + "," + SUB_ROUTE_LATITUDE_FOUR + ")values(?,?,?,?,?,?,?,?,?,?)";
   database.execSQL(sql, new Object[]{String.valueOf(cSubRouteList.get(i).getSubRouteId()), String.valueOf(cSubRouteList.get(i).getRouteId()), String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeOne()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeOne()), String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeTwo()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeTwo()), String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeThree()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeThree()),
           String.valueOf(cSubRouteList.get(i).getSubRouteLongitudeFour()), String.valueOf(cSubRouteList.get(i).getSubRouteLatitudeFour())});
  }
  // Commits every inserted sub-route together and returns 1.
  database.setTransactionSuccessful();
  database.endTransaction();
  return 1;
 }

 /**
  * 创建数据
  *
  * @param cvalues
  *           ContentValues
  * @param tableName
  *           表名
  * @return 返回数据行ID
  */
 public synchronized long createData(ContentValues cvalues, String tableName) {
  // A plain insert with no explicit transaction. It returns the new rowid, or -1 when SQLite
  // rejects the row.
  return database.insert(tableName, null, cvalues);
 }

 /**
  * 删除数据
  *
  * @param tableName
  *           表名
  * @param fieldName
  *           字段名
  * @param id
  *           数据行ID
  * @return 返回TURE或者FALSE
  */
 public synchronized boolean deleteData(String tableName, String fieldName,
                                        long id) {
  // Builds the WHERE by concatenation. For example, ("traRoad","roadId",7) becomes roadId=7.
  // fieldName must be a real column name. The method returns true only if at least one row was
  // deleted.
  return database.delete(tableName, fieldName + "=" + id, null) > 0;
 }

 /**
  * 修改数据
  *
  * @param id
  *           数据行ID
  * @param tableName
  *           表名
  * @param fieldName
  *           字段名
  * @param cvalues
  *           ContentValues
  * @return 返回ture或者是flase
  */
 public synchronized boolean updateData(long id, String tableName,
                                        String fieldName, ContentValues cvalues) {
  // Matches rows with the same fieldName=id text as deleteData and returns true when at least one
  // row changed.
  return database.update(tableName, cvalues, fieldName + "=" + id, null) > 0;
 }


 // 获取所有设置的路段数据
 public Cursor getAllSettingRoad() {

  // Returns settingRoadId, roadId, settingRoadName and settingRoadTime for every row, in no
  // guaranteed order. The caller must close the cursor. As with query(sql, args), rows are fetched
  // after this transaction ends.
  database.beginTransaction();
  Cursor retCursor = database.query(TABLE_SETTING_ROAD, new String[] {
                  ""+SETTING_ROAD_ID+"",""+SETTING_ROAD_ROAD_ID+"", "" + SETTING_ROAD_NANE + "",""+SETTING_ROAD_TIME+""}, null, null, null, null,
          null);
  database.endTransaction();
  return retCursor;
 }

 //获取所有路段数据
 public  Cursor GetAllRoad(){
  // All traRoad rows with only roadId and roadName. The caller closes the returned cursor.
  database.beginTransaction();
  Cursor cursor = database.query(TABLE_ROAD,new String[] {ROAD_ID,ROAD_NAME},null,null, null, null, null);
  database.endTransaction();
  return cursor;
 }

 /**
  * eventType is VARCHAR, so the comparison is done as text. iType 3 binds "3", which matches a
  * stored "3" but not "03".
  */
 public Cursor getEventMsg(int iType){
  database.beginTransaction();
  Cursor retCursor = database.rawQuery("select traEvent."+EVENT_ID+","+"traEvent."+EVENT_ADDRESS+"," +
          ""+"traEvent."+EVENT_STARTTIME+","+"traEvent."+EVENT_ENDTIME+","+"traEvent."+EVENT_TYPE+","+"traEvent."+EVENT_LAT+","+"traEvent."+EVENT_LON+","+"traEvent."+EVENT_DESCRIPTION+" from " +
          ""+TABLE_EVENT+" where "+"traEvent."+EVENT_TYPE+" = ?",new String[]{iType+""});
  database.endTransaction();
  return retCursor;
 }

 /**
  * An inner join on routeId, so a road message whose routeId is missing from traRoute drops out. A
  * routeId stored twice in traRoute doubles the message. Columns returned are routeId,
  * roadMsgStatus and routeName, filtered by status as text.
  */
 public Cursor getRoadMsg(int status){
    database.beginTransaction();
    Cursor retCursor =database.rawQuery("select "+TABLE_ROAD_MSG+"."+ROAD_MSG_NUM+"," +
            ""+TABLE_ROAD_MSG+"."+ROAD_MSG_STATUS+","+TABLE_ROUTE+"."+ROUTE_NAME+"" +
            " from "+TABLE_ROAD_MSG+","+TABLE_ROUTE+" where "+TABLE_ROAD_MSG+"." +
            ""+ROAD_MSG_STATUS+" =? and "+TABLE_ROAD_MSG+"."+ROAD_MSG_NUM+" = "+TABLE_ROUTE+"."+ROUTE_ID+"",new String[] {status+""});
    database.endTransaction();
    return retCursor;
 }

 /**
  * Joins traRoute with traPronunciation on routeId, keeps rows whose proType equals iType, and
  * sorts by proTime descending. Each entry's routeName is returned beside proTime, proId,
  * proContent and both start and end times.
  */
 public Cursor getContructMsg(int iType){
    database.beginTransaction();
    Cursor retCursor =database.rawQuery("select "+TABLE_ROUTE+"."+ROUTE_NAME+"," +
            ""+TABLE_PRONUNCIATION+"."+PRO_TIME+","+TABLE_PRONUNCIATION+"."+PRO_ID+","+TABLE_PRONUNCIATION+"." +
            ""+PRO_CONTENT+","+TABLE_PRONUNCIATION+"."+PRO_START_TIME+","+TABLE_PRONUNCIATION+"."+PRO_END_TIME+" from " +
            ""+TABLE_ROUTE+","+TABLE_PRONUNCIATION+" where "+TABLE_PRONUNCIATION+"."+PRO_TYPE+" = ? and" +
            " "+TABLE_ROUTE+"."+ROUTE_ID+" = "+TABLE_PRONUNCIATION+"."+PRO_ROUTE_ID+"" +
            " Order by "+TABLE_PRONUNCIATION+"."+PRO_TIME+" desc",new String[]{iType+""});
    database.endTransaction();
    return retCursor;
 }

 /**
  * Loads every traPicture row into beans through query(sql, null). Latitude and longitude are
  * stored as text and read with getDouble, which SQLite converts numerically, so text like 30.5
  * yields 30.5.
  */
 public synchronized ArrayList<CPicture> getCPictureInfo(){
  ArrayList<CPicture> arPicture = new ArrayList<CPicture>();
  String sql = "SELECT * FROM "+TABLE_PICTURE;
  Cursor cursor = query(sql, null);
  // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is skipped
  // and an empty list is returned.
  cursor.moveToFirst();
  while(cursor.isAfterLast()==false){
   CPicture cPicture = new CPicture();
   cPicture.setPictureId(cursor.getInt(cursor.getColumnIndex(PICTURE_ID)));
   cPicture.setPictureUrl(cursor.getString(cursor.getColumnIndex(PICTURE_URL)));
   cPicture.setLatitude(cursor.getDouble(cursor.getColumnIndex(PICTURE_LAT)));
   cPicture.setLongitude(cursor.getDouble(cursor.getColumnIndex(PICTURE_LON)));
   cPicture.setCameraName(cursor.getString(cursor.getColumnIndex(PICTURE_NAM)));
   cPicture.setOrientation(cursor.getString(cursor.getColumnIndex(PICTURE_ORI)));
   arPicture.add(cPicture);
   cursor.moveToNext();
  }
  cursor.close();
  return arPicture;
 }
 /**
  * Every traEvent column is read as a String, including the INTEGER eventId, which SQLite returns
  * as text such as "12".
  */
 public synchronized ArrayList<CEvent> getCEventInfo(){
  ArrayList<CEvent> archeckEventId = new ArrayList<CEvent>();
  String sql = "SELECT * FROM "+TABLE_EVENT;
    Cursor cursor = query(sql, null);
    cursor.moveToFirst();
  while(cursor.isAfterLast()==false){
   CEvent cEvent = new CEvent();
   cEvent.setEventId(cursor.getString(cursor.getColumnIndex(EVENT_ID)));
   cEvent.setEventLat(cursor.getString(cursor.getColumnIndex(EVENT_LAT)));
   cEvent.setEventLon(cursor.getString(cursor.getColumnIndex(EVENT_LON)));
   cEvent.setEventAddress(cursor.getString(cursor.getColumnIndex(EVENT_ADDRESS)));
   cEvent.setEventDescription(cursor.getString(cursor.getColumnIndex(EVENT_DESCRIPTION)));
   cEvent.setEventStartTime(cursor.getString(cursor.getColumnIndex(EVENT_STARTTIME)));
   cEvent.setEventEndTime(cursor.getString(cursor.getColumnIndex(EVENT_ENDTIME)));
   cEvent.setEventType(cursor.getString(cursor.getColumnIndex(EVENT_TYPE)));
   archeckEventId.add(cEvent);
   cursor.moveToNext();
  }
  cursor.close();
  return archeckEventId;
 }
 //条件为0时获取所有的路线
 //否则获取路况状态等于条件的路线
 public synchronized ArrayList<CRoute> getCRouteInfo(int status){
  // For a non-zero status, the WHERE on a traRoadMsg column removes routes that have no road
  // message, since their status is null. The LEFT JOIN therefore acts as an inner join. A route
  // with two matching messages is listed twice.
  ArrayList<CRoute> ArCheckRoutId = new ArrayList<CRoute>();
  String sql;
  if (status == 0) {
   sql = "SELECT * FROM "+TABLE_ROUTE;
  } else {
   sql = "SELECT " + TABLE_ROUTE + "." + ROUTE_ID + ", " + TABLE_ROUTE + "." + ROUTE_NAME + ", "
           + TABLE_ROUTE + "." + ROUTE_ROAD_ID + ", " + TABLE_ROUTE + "." + ROUTE_ROAD_STR
           + " FROM " + TABLE_ROUTE + " LEFT JOIN " + TABLE_ROAD_MSG + " ON " + TABLE_ROUTE + "."
           + ROUTE_ID + " = " + TABLE_ROAD_MSG + "." + ROAD_MSG_NUM + " WHERE " + TABLE_ROAD_MSG + "."
           + ROAD_MSG_STATUS + " = ? ";
  }
  Cursor cursor;
  // Only the filtered SQL has a ? mark, so arguments are bound only when status is non-zero.
  if(status == 0){
   cursor = database.rawQuery(sql, null);
  }else{
   cursor = database.rawQuery(sql, new String[]{status+""});
  }
  cursor.moveToFirst();
  while(cursor.isAfterLast()==false){
   CRoute cRouteInfo = new CRoute();
   cRouteInfo.setRouteId(cursor.getString(cursor.getColumnIndex(ROUTE_ID)));
   cRouteInfo.setRouteName(cursor.getString(cursor.getColumnIndex(ROUTE_NAME)));
   cRouteInfo.setRoadId(cursor.getString(cursor.getColumnIndex(ROUTE_ROAD_ID)));
   cRouteInfo.setRouteStr(cursor.getString(cursor.getColumnIndex(ROUTE_ROAD_STR)));
   ArCheckRoutId.add(cRouteInfo);
   cursor.moveToNext();
  }
  cursor.close();
  return ArCheckRoutId;
 }

 //0获取所有子路段
 //1、2获取路况状态等于条件的子路段
 public List<CSubRoute> getAllChildSections(int status){
  // Only 0, 1 and 2 set the SQL. Branches 1 and 2 differ in column list and condition order, but
  // both join on routeId and filter on the status as text. A sub-route appears once for each road
  // message of its route that matches.
  List<CSubRoute> cSubRouteList =new ArrayList<CSubRoute>();
  String sql="";
  if(status == 0)
   sql = "SELECT * FROM "+TABLE_SUB_ROUTE;
  else if(status == 2)
   sql = "SELECT "+TABLE_SUB_ROUTE+"."+SUB_ROUTE_ID+","+TABLE_SUB_ROUTE+"." +
           ""+SUB_ROUTE_ROUTE_ID+","+TABLE_SUB_ROUTE+"."+SUB_ROUTE_LONGITUDE_ONE+"," +
           ""+TABLE_SUB_ROUTE+"."+SUB_ROUTE_LATITUDE_ONE+","+TABLE_SUB_ROUTE+"." +
           ""+SUB_ROUTE_LONGITUDE_TWO+","+TABLE_SUB_ROUTE+"."+SUB_ROUTE_LATITUDE_TWO+"," +
           ""+TABLE_SUB_ROUTE+"."+SUB_ROUTE_LONGITUDE_THRESS+","+TABLE_SUB_ROUTE+"." +
           ""+SUB_ROUTE_LATITUDE_THRESS+","+TABLE_SUB_ROUTE+"."+SUB_ROUTE_LONGITUDE_FOUR+"," +
           ""+TABLE_SUB_ROUTE+"."+SUB_ROUTE_LATITUDE_FOUR+""+" FROM "+TABLE_ROAD_MSG+"," +
           ""+TABLE_SUB_ROUTE+" WHERE "+TABLE_ROAD_MSG+"."+ROAD_MSG_NUM+"="+TABLE_SUB_ROUTE+"." +
           ""+SUB_ROUTE_ROUTE_ID+" AND "+TABLE_ROAD_MSG+"."+ROAD_MSG_STATUS+"=?";
  else if(status == 1 )
   sql = "SELECT "+TABLE_SUB_ROUTE+".* FROM "+TABLE_ROAD_MSG+"," +
           ""+TABLE_SUB_ROUTE+" WHERE "+TABLE_ROAD_MSG+"."+ROAD_MSG_STATUS+"=? AND " +
           ""+TABLE_ROAD_MSG+"."+ROAD_MSG_NUM+"="+TABLE_SUB_ROUTE+"."+SUB_ROUTE_ROUTE_ID+"";

  // Rows are read at moveToFirst, after this transaction has ended.
  database.beginTransaction();
  Cursor cursor;
  if(status == 0)
   cursor = database.rawQuery(sql,null);
  else
   cursor = database.rawQuery(sql,new String[]{status+""});
  database.endTransaction();
  cursor.moveToFirst();
  while(!cursor.isAfterLast()){
   CSubRoute cSubRoute = new CSubRoute();
   // Columns are read by name, so the _id that SELECT * and traSubRoute.* return first shifts nothing.
   cSubRoute.setSubRouteId(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_ID)));
   cSubRoute.setRouteId(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_ROUTE_ID)));
   cSubRoute.setSubRouteLongitudeOne(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LONGITUDE_ONE)));
   cSubRoute.setSubRouteLatitudeOne(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LATITUDE_ONE)));
   cSubRoute.setSubRouteLongitudeTwo(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LONGITUDE_TWO)));
   cSubRoute.setSubRouteLatitudeTwo(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LATITUDE_TWO)));
   cSubRoute.setSubRouteLongitudeThree(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LONGITUDE_THRESS)));
   cSubRoute.setSubRouteLatitudeThree(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LATITUDE_THRESS)));
   cSubRoute.setSubRouteLongitudeFour(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LONGITUDE_FOUR)));
   cSubRoute.setSubRouteLatitudeFour(cursor.getString(cursor.getColumnIndex(SUB_ROUTE_LATITUDE_FOUR)));
   cSubRouteList.add(cSubRoute);
   cursor.moveToNext();
  }
  // The cursor's rows have all been copied into beans at this point, and the list is empty when
  // nothing matched.
  return cSubRouteList;
 }

 /**
  * Reads every traSubRoute row without any filter, by column position. SELECT * puts _id at 0, so
  * index 1 is subRouteId, 2 is routeId, and the longitude and latitude pairs sit at 3 and 4, 5 and
  * 6, 7 and 8, and 9 and 10, in CREATE_TABLE_SUB_ROUTE order.
  */
 public List<CSubRoute> getUnimpededChildSections() {
  List<CSubRoute> cSubRouteList = new ArrayList<CSubRoute>();
  String sql = "SELECT * FROM " + TABLE_SUB_ROUTE;
  database.beginTransaction();
  Cursor cursor = database.rawQuery(sql, null);
  database.endTransaction();
  cursor.moveToFirst();
  while (!cursor.isAfterLast()) {
   CSubRoute cSubRoute = new CSubRoute();
   // These indexes depend on the column order in CREATE_TABLE_SUB_ROUTE. Inserting a column ahead
   // of the coordinates would shift every value read here and in the two methods below.
   cSubRoute.setSubRouteId(cursor.getString(1));
   cSubRoute.setRouteId(cursor.getString(2));
   cSubRoute.setSubRouteLatitudeOne(cursor.getString(4));
   cSubRoute.setSubRouteLongitudeOne(cursor.getString(3));
   cSubRoute.setSubRouteLatitudeTwo(cursor.getString(6));
   cSubRoute.setSubRouteLongitudeTwo(cursor.getString(5));
   cSubRoute.setSubRouteLatitudeThree(cursor.getString(8));
   cSubRoute.setSubRouteLongitudeThree(cursor.getString(7));
   cSubRoute.setSubRouteLatitudeFour(cursor.getString(10));
   cSubRoute.setSubRouteLongitudeFour(cursor.getString(9));
   cSubRouteList.add(cSubRoute);
   cursor.moveToNext();
  }
  return cSubRouteList;
 }

 /**
  * Sub-routes whose route has a road message with status 2, fixed in the SQL. traSubRoute.* also
  * starts with _id, so the same positions 1 to 10 apply. A sub-route repeats once for each
  * matching message.
  */
 public List<CSubRoute> getAmbleChildSections(){
  List<CSubRoute> cSubRouteList =new ArrayList<CSubRoute>();
  String sql="SELECT "+TABLE_SUB_ROUTE+".* FROM "+TABLE_ROAD_MSG+"," +
          ""+TABLE_SUB_ROUTE+" WHERE "+TABLE_ROAD_MSG+"."+ROAD_MSG_NUM+"="+TABLE_SUB_ROUTE+"." +
          ""+SUB_ROUTE_ROUTE_ID+" AND "+TABLE_ROAD_MSG+"."+ROAD_MSG_STATUS+"=2";
  database.beginTransaction();
  Cursor cursor;
  cursor = database.rawQuery(sql,null);
  database.endTransaction();
  cursor.moveToFirst();
  while(!cursor.isAfterLast()){
   CSubRoute cSubRoute = new CSubRoute();
   cSubRoute.setSubRouteId(cursor.getString(1));
   cSubRoute.setRouteId(cursor.getString(2));
   cSubRoute.setSubRouteLatitudeOne(cursor.getString(4));
   cSubRoute.setSubRouteLongitudeOne(cursor.getString(3));
   cSubRoute.setSubRouteLatitudeTwo(cursor.getString(6));
   cSubRoute.setSubRouteLongitudeTwo(cursor.getString(5));
   cSubRoute.setSubRouteLatitudeThree(cursor.getString(8));
   cSubRoute.setSubRouteLongitudeThree(cursor.getString(7));
   cSubRoute.setSubRouteLatitudeFour(cursor.getString(10));
   cSubRoute.setSubRouteLongitudeFour(cursor.getString(9));
   cSubRouteList.add(cSubRoute);
   cursor.moveToNext();
  }
  return cSubRouteList;
 }

 /**
  * The same join as getAmbleChildSections, but with status fixed at 1, and read by the same column
  * positions.
  */
 public List<CSubRoute> getJamChildSections(){
  List<CSubRoute> cSubRouteList =new ArrayList<CSubRoute>();
  String sql="SELECT "+TABLE_SUB_ROUTE+".* FROM "+TABLE_ROAD_MSG+"," +
          ""+TABLE_SUB_ROUTE+" WHERE "+TABLE_ROAD_MSG+"."+ROAD_MSG_STATUS+"=1 AND " +
          ""+TABLE_ROAD_MSG+"."+ROAD_MSG_NUM+"="+TABLE_SUB_ROUTE+"."+SUB_ROUTE_ROUTE_ID+"";
  database.beginTransaction();
  Cursor cursor;
  cursor = database.rawQuery(sql,null);
  database.endTransaction();
  cursor.moveToFirst();
  while(!cursor.isAfterLast()){
   CSubRoute cSubRoute = new CSubRoute();
   cSubRoute.setSubRouteId(cursor.getString(1));
   cSubRoute.setRouteId(cursor.getString(2));
   cSubRoute.setSubRouteLatitudeOne(cursor.getString(4));
   cSubRoute.setSubRouteLongitudeOne(cursor.getString(3));
   cSubRoute.setSubRouteLatitudeTwo(cursor.getString(6));
   cSubRoute.setSubRouteLongitudeTwo(cursor.getString(5));
   cSubRoute.setSubRouteLatitudeThree(cursor.getString(8));
   cSubRoute.setSubRouteLongitudeThree(cursor.getString(7));
   cSubRoute.setSubRouteLatitudeFour(cursor.getString(10));
   cSubRoute.setSubRouteLongitudeFour(cursor.getString(9));
   cSubRouteList.add(cSubRoute);
   cursor.moveToNext();
  }
  return cSubRouteList;
 }

 /**
  * The IN subquery returns each sub-route at most once, even when several messages of its route
  * match. Either status matches, and passing the same value twice simply filters on one status.
  */
 public List<CChildSections> getAccidentOrEmergency(int status1,int status2){
  List<CChildSections> cChildSections = new ArrayList<>();
  database.beginTransaction();
  Cursor cursor = database.rawQuery("select * from traSubRoute where traSubRoute.routeId in(select traRoadMsg.routeId from traRoadMsg" +
          " where traRoadMsg.roadMsgStatus = ? or traRoadMsg.roadMsgStatus = ?)",new String[]{status1+"",status2+""});
  database.endTransaction();
  cursor.moveToFirst();
  while(!cursor.isAfterLast()){
   CChildSections cChildSection = new CChildSections();
   // Position 1 holds subRouteId and position 2 holds routeId, read as ints. The coordinate text
   // is read with getDouble, which SQLite converts numerically.
   cChildSection.setChildSections(cursor.getInt(1));
   cChildSection.setSectionsId(cursor.getInt(2));
   cChildSection.setLongitude1(cursor.getDouble(3));
   cChildSection.setLatitude1(cursor.getDouble(4));
   cChildSection.setLongitude2(cursor.getDouble(5));
   cChildSection.setLatitude2(cursor.getDouble(6));
   cChildSection.setLongitude3(cursor.getDouble(7));
   cChildSection.setLatitude3(cursor.getDouble(8));
   cChildSection.setLongitude4(cursor.getDouble(9));
   cChildSection.setLatitude4(cursor.getDouble(10));
   cChildSections.add(cChildSection);
   cursor.moveToNext();
  }
  return cChildSections;
 }

}
