/*
 * Implements ten callback and factory interfaces in one class, and only toString reads the kind
 * code. Its main work is hasPermissions, which tests each runtime permission by attempting the
 * guarded operation itself, such as querying a content provider, opening a SIP profile or
 * registering a sensor listener. It stops at the first failure. The other methods are small
 * helpers: decoding a base64 image data URL, building a SHA-256 hasher, pointing a
 * MediaMetadataRetriever at an asset's byte range, reporting whether the friend table has fewer
 * than 10 rows, and lazily creating a shared MultiRoleHelper.
 */
package map.mobile.number.caller.id.blocker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.sip.SipManager;
import android.net.sip.SipProfile;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.db.FriendDatabase;

public final class PermissionChecker2 implements OptionalMarker, ProducerContract, ModelLoaderFactory, StatusTransformer, Consumer2, Source, ListCallback, ChannelFactory, PermissionChecker, RetrieverCallback {
   public static final PermissionChecker2 ONE = new PermissionChecker2(1);
   public static final PermissionChecker2 TWO = new PermissionChecker2(2);
   /**
    * Set once by a constructor and read only by toString, where 7 yields the label
    * "EmptyConsumer".
    */
   public final int kind;

   /**
    * The helper argument is not used; instances built this way always have kind 10.
    */
   public PermissionChecker2(MultiRoleHelper multiRoleHelper) {
      this.kind = 10;
   }

   public PermissionChecker2(int kind) {
      this.kind = kind;
   }

   /**
    * Checks run in order: the "data:image" prefix, then a comma, then ";base64" just before the
    * comma. Each failed check throws IllegalArgumentException with its own message. For
    * "data:image/png;base64,XYZ" the comma is at index 21, the text before it ends with ";base64",
    * and everything from index 22 is decoded. A payload that is not valid base64 also makes
    * Base64.decode throw IllegalArgumentException.
    */
   public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
      if (!dataUrl.startsWith("data:image")) {
         throw new IllegalArgumentException("Not a valid image data URL.");
      } else {
         int commaIndex = dataUrl.indexOf(',');
         if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
         } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
         } else {
            // Flag 0 is Base64.DEFAULT.
            byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
            return new ByteArrayInputStream(bytes);
         }
      }
   }

   @Override
   public void accept(Object value) {
   }

   @Override
   public Decoder build(MultiModelLoaderFactory registry) {
      // Each call builds a new ChannelLoader; the registry argument is not consulted.
      return new ChannelLoader(new RxFunction(4), 0);
   }

   @Override
   public Object createSha256Hasher() {
      // Every Java platform must provide SHA-256, so the catch only rewraps an unexpected
      // NoSuchAlgorithmException as an unchecked exception.
      try {
         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         return new DigestAccumulator(digest);
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Returns true only when every listed permission passes its probe, so an empty array yields
    * true. Names with no matching case fall to default and count as granted. A Throwable from any
    * probe counts as denied.
    */
   @Override
   public boolean hasPermissions(Context context, String... permissions) {
      int count = permissions.length;
      int index = 0;

      while (true) {
         // Reset for each permission; a case clears it only when its probe shows denial, and a
         // case that breaks early leaves it true.
         boolean granted = true;
         if (index >= count) {
            return true;
         }

         String permission = permissions[index];

         try {
            boolean providerEnabled;
            switch (permission) {
            case "android.permission.READ_CALENDAR":
               ContentResolver calendarResolver = context.getContentResolver();
               String[] calendarColumns = new String[]{"_id", "name"};
               // A null cursor means denied. Otherwise the first column is read through
               // Objects2.readFirstColumn, and anything thrown there reaches the outer catch and
               // counts as denied. Contacts, the call log and SMS use the same pattern.
               Cursor calendarCursor = calendarResolver.query(CalendarContract.Calendars.CONTENT_URI, calendarColumns, (String)null, (String[])null, (String)null);
               if (calendarCursor != null) {
                  try {
                     Objects2.readFirstColumn(calendarCursor);
                  } finally {
                     calendarCursor.close();
                  }
               } else {
                  granted = false;
               }
               break;
            case "android.permission.WRITE_CALENDAR":
               ControllerCenter calendarChecker = new ControllerCenter(7, false);
               calendarChecker.target = context.getContentResolver();
               granted = calendarChecker.checkCalendarPermission();
               break;
            case "android.permission.CAMERA":
               CameraAvailabilityChecker cameraChecker = new CameraAvailabilityChecker();
               cameraChecker.context = context;
               granted = cameraChecker.isCameraAvailable();
               break;
            case "android.permission.READ_CONTACTS":
               ContentResolver contactsResolver = context.getContentResolver();
               String[] contactsColumns = new String[]{"_id", "data1"};
               Cursor contactsCursor = contactsResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contactsColumns, (String)null, (String[])null, (String)null);
               if (contactsCursor != null) {
                  try {
                     Objects2.readFirstColumn(contactsCursor);
                  } finally {
                     contactsCursor.close();
                  }
               } else {
                  granted = false;
               }
               break;
            case "android.permission.WRITE_CONTACTS":
               ContentResolver writeContactsResolver = context.getContentResolver();
               // One WritePermissionChecker type serves contacts, call log and voicemail,
               // differing only in the constructor code (3, 2 and 1); each needs its resolver set
               // before hasWritePermission.
               WritePermissionChecker contactsWriteChecker = new WritePermissionChecker(3);
               contactsWriteChecker.resolver = writeContactsResolver;
               granted = contactsWriteChecker.hasWritePermission();
               break;
            case "android.permission.ACCESS_COARSE_LOCATION":
               LocationManager networkLocationManager = (LocationManager)context.getSystemService("location");
               // Granted at once when the network provider is among the enabled providers, or when
               // the device lacks the network-location feature.
               if (networkLocationManager.getProviders(true).contains("network")
                       || !context.getPackageManager().hasSystemFeature("android.hardware.location.network")) {
                  break;
               }

               // The provider is missing from the usable list; it must not also report itself as enabled.
               providerEnabled = networkLocationManager.isProviderEnabled("network");
               // For example, with enabled providers ["gps"] on a device that has the network
               // feature, isProviderEnabled("network") returning false gives granted and true
               // gives denied.
               granted = !providerEnabled;
               break;
            case "android.permission.ACCESS_FINE_LOCATION":
               LocationManager gpsLocationManager = (LocationManager)context.getSystemService("location");
               List<String> providers = gpsLocationManager.getProviders(true);
               boolean hasGps = providers.contains("gps");
               boolean hasPassive = providers.contains("passive");
               // Only a device with the GPS feature whose enabled providers list neither gps nor
               // passive is examined further. There, a GPS provider reporting itself enabled means
               // denied, and every other case passes.
               if (!hasGps && !hasPassive
                       && context.getPackageManager().hasSystemFeature("android.hardware.location.gps")) {
                  providerEnabled = gpsLocationManager.isProviderEnabled("gps");
                  granted = !providerEnabled;
               }
               break;
            case "android.permission.RECORD_AUDIO":
               AudioRecordChecker audioChecker = new AudioRecordChecker();
               audioChecker.context = context;
               granted = audioChecker.canRecord();
               break;
            case "android.permission.READ_PHONE_STATE":
               // Devices without telephony hardware skip the probe and pass.
               if (!context.getPackageManager().hasSystemFeature("android.hardware.telephony")) {
                  break;
               }

               TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
               // Phone type 0 is PHONE_TYPE_NONE, which passes; otherwise denial needs both the
               // device id and the subscriber id to be empty. A SecurityException from either
               // getter reaches the outer catch and also counts as denied.
               if (telephonyManager.getPhoneType() != 0 && TextUtils.isEmpty(telephonyManager.getDeviceId()) && TextUtils.isEmpty(telephonyManager.getSubscriberId())) {
                  granted = false;
               }
               break;
            case "android.permission.READ_CALL_LOG":
               ContentResolver callLogResolver = context.getContentResolver();
               String[] callLogColumns = new String[]{"_id", "number", "type"};
               Cursor callLogCursor = callLogResolver.query(CallLog.Calls.CONTENT_URI, callLogColumns, (String)null, (String[])null, (String)null);
               if (callLogCursor != null) {
                  try {
                     Objects2.readFirstColumn(callLogCursor);
                  } finally {
                     callLogCursor.close();
                  }
               } else {
                  granted = false;
               }
               break;
            case "android.permission.WRITE_CALL_LOG":
               WritePermissionChecker callLogWriteChecker = new WritePermissionChecker(2);
               callLogWriteChecker.resolver = context.getContentResolver();
               granted = callLogWriteChecker.hasWritePermission();
               break;
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
               WritePermissionChecker voicemailWriteChecker = new WritePermissionChecker(1);
               voicemailWriteChecker.resolver = context.getContentResolver();
               granted = voicemailWriteChecker.hasWritePermission();
               break;
            case "android.permission.USE_SIP":
               // Without SIP API support or a SipManager the permission passes untested. Otherwise
               // a throwaway profile built from fixed values is opened and closed straight away,
               // and an exception from open counts as denied.
               if (!SipManager.isApiSupported(context)) {
                  break;
               }

               SipManager sipManager = SipManager.newInstance(context);
               if (sipManager == null) {
                  break;
               }

               SipProfile.Builder builder = new SipProfile.Builder("Permission", "127.0.0.1");
               builder.setPassword("password");
               SipProfile profile = builder.build();
               sipManager.open(profile);
               sipManager.close(profile.getUriString());
               break;
            case "android.permission.BODY_SENSORS":
               SensorManager sensorManager = (SensorManager)context.getSystemService("sensor");

               try {
                  // Type 21 is Sensor.TYPE_HEART_RATE and rate 3 is SENSOR_DELAY_NORMAL;
                  // registering the shared no-op listener and removing it at once is the probe.
                  Sensor heartRateSensor = sensorManager.getDefaultSensor(21);
                  NoOpSensorListener listener = AppUtils2.lock;
                  sensorManager.registerListener(listener, heartRateSensor, 3);
                  sensorManager.unregisterListener(listener, heartRateSensor);
               } catch (Throwable e) {
                  // A failure means denied only when the device reports a heart-rate sensor;
                  // without that hardware the permission passes.
                  providerEnabled = context.getPackageManager().hasSystemFeature("android.hardware.sensor.heartrate");
                  granted = !providerEnabled;
               }
               break;
            case "android.permission.READ_SMS":
               ContentResolver smsResolver = context.getContentResolver();
               String[] smsColumns = new String[]{"_id", "address", "person", "body"};
               Cursor smsCursor = smsResolver.query(Telephony.Sms.CONTENT_URI, smsColumns, (String)null, (String[])null, (String)null);
               if (smsCursor != null) {
                  try {
                     Objects2.readFirstColumn(smsCursor);
                  } finally {
                     smsCursor.close();
                  }
               } else {
                  granted = false;
               }
               break;
            case "android.permission.READ_EXTERNAL_STORAGE":
               File storageDirectory = Environment.getExternalStorageDirectory();
               // Granted only when the external storage root exists, is readable, has a positive
               // last-modified time and can be listed; any other outcome falls through to denied.
               if (storageDirectory.exists() && storageDirectory.canRead()) {
                  long lastModified = storageDirectory.lastModified();
                  String[] entries = storageDirectory.list();
                  if (lastModified > 0L && entries != null) {
                     break;
                  }
               }

               granted = false;
               break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
               granted = (new RxFunction(12)).checkAccess();
               break;
            default:
               break;
            }
         } catch (Throwable e) {
            granted = false;
         }

         // Later permissions are never probed once one fails.
         if (!granted) {
            return false;
         }

         ++index;
      }
   }

   @Override
   public void onEmpty(Object value) {
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 7:
         return "EmptyConsumer";
      default:
         return super.toString();
      }
   }

   @Override
   public void onLoaded(List list) {
      Void ignored = (Void)(Object)list;
   }

   @Override
   public void applyTo(MediaMetadataRetriever retriever, Object source) {
      // The source must be an AssetFileDescriptor, or the cast throws ClassCastException. Only the
      // region from the start offset for the given length is handed to the retriever, so an asset
      // stored inside a larger file is read from its own bytes alone.
      AssetFileDescriptor descriptor = (AssetFileDescriptor)source;
      FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
      long startOffset = descriptor.getStartOffset();
      long length = descriptor.getLength();
      retriever.setDataSource(fileDescriptor, startOffset, length);
   }

   @Override
   public AdStatus passThrough(AdStatus status, StatusOptions options) {
      return status;
   }

   @Override
   public void subscribe(SafeObserver observer) {
      FriendDatabase database = FriendDatabase.instance;
      // The DAO is cast to FriendDaoImpl to reach its RoomDatabase and run a raw COUNT query on
      // friend_list directly.
      FriendDaoImpl dao = (FriendDaoImpl)FriendDatabaseProvider.getDatabase().friendDao();
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM friend_list", 0);
      RoomDatabase roomDatabase = dao.database;
      // Room throws here if called inside a suspending transaction, since the query below blocks.
      roomDatabase.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(roomDatabase, query, false, null);

      int friendCount;
      try {
         // An empty result reads as zero; finally closes the cursor and releases the pooled query
         // even if reading throws.
         friendCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         query.release();
      }

      // Emits TRUE below 10 rows: a count of 9 gives TRUE, exactly 10 gives FALSE.
      if (friendCount < 10) {
         observer.onResult(Boolean.TRUE);
      } else {
         observer.onResult(Boolean.FALSE);
      }
   }

   /**
    * Returns MultiRoleHelper.instance. When that is null, it creates and stores a
    * MultiRoleHelper(0), but only while com.facebook.A.l.get() is true; otherwise it returns null.
    * Each read and write of the static field is skipped when CrashGuard.isCrashing flags
    * MultiRoleHelper, and any Throwable is passed to CrashGuard.handleThrowable.
    */
   public MultiRoleHelper getSingleton() {
      boolean crashing = CrashGuard.isCrashing(MultiRoleHelper.class);
      MultiRoleHelper current = null;
      MultiRoleHelper helper;
      if (!crashing) {
         try {
            helper = MultiRoleHelper.instance;
         } catch (Throwable e) {
            CrashGuard.handleThrowable(MultiRoleHelper.class, e);
            helper = null;
         }
      } else {
         helper = null;
      }

      if (helper == null) {
         // The field is re-read under this object's lock, so a helper stored meanwhile by another
         // caller holding the same lock is reused rather than replaced.
         synchronized(this) {
            if (!com.facebook.A.l.get()) {
               return null;
            }

            if (!CrashGuard.isCrashing(MultiRoleHelper.class)) {
               try {
                  current = MultiRoleHelper.instance;
               } catch (Throwable e) {
                  CrashGuard.handleThrowable(MultiRoleHelper.class, e);
               }
            }

            if (current == null) {
               helper = new MultiRoleHelper(0);
               // If CrashGuard flags the class, the new helper is still returned but not stored,
               // so the next call creates another.
               if (!CrashGuard.isCrashing(MultiRoleHelper.class)) {
                  try {
                     MultiRoleHelper.instance = helper;
                  } catch (Throwable e) {
                     CrashGuard.handleThrowable(MultiRoleHelper.class, e);
                  }
               }
            } else {
               helper = current;
            }
         }
      }

      return helper;
   }
}
