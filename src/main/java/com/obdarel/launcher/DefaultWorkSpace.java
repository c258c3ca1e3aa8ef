/*
 * Fills a launcher's SQLite tables from XML and from integer and string resources. loadFavorites
 * walks the default-workspace XML and, by the numeric type of each entry, inserts a favorites row
 * for an app shortcut, an app widget, a URI shortcut, a contacts live folder or a Settings
 * shortcut. Most adders first check with PackageManager that the target component exists.
 * loadCategory inserts a row for each category enabled in resources, and loadApplicationCategory
 * maps activities that resolve to category ids in pccmap. One shared instance holds the Context,
 * PackageManager and widget host and manager that all of these use, and callers pass in the open
 * database.
 */
package com.obdarel.launcher;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import com.android.internal.util.XmlUtils;

import java.io.IOException;
import java.net.URISyntaxException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DefaultWorkSpace {
	private static String TAG = "DefaultWorkSpace";
	private boolean isDebug = true;
	/**
	 * Created by CreateDefaultWorkSpaceInstance and kept for good, so the first Context passed is
	 * the one every later call uses.
	 */
	private static DefaultWorkSpace mDefaultWS;
	private AppWidgetHost mAppWidgetHost;
	private Context mCtx;
	private PackageManager mPackageManager;
	/**
	 * Values of the type attribute in the workspace XML, dispatched in loadFavorites; any other
	 * number inserts nothing.
	 */
	private final int TYPE_APP_SHORTUCT = 1;
	private final int TYPE_APP_WIDGET = 2;
	private final int TYPE_BOOKMARK = 3;
	private final int TYPE_FOLDER = 4;
	private final int TYPE_SETTINGS = 5;
	private final String DRAWABLE_AFFIX = "com.obdarel.launcher:drawable/";
	static final String TABLE_FAVORITES = "favorites";

	/**
	 * The Settings icon is stored as a package plus a fully qualified drawable name, so it is
	 * looked up in that package and not in this one.
	 */
	static final String ICON_PACKAGE_SETTINGS = "com.android.settings";
	static final String ICON_RESOURCE_SETTINGS = ICON_PACKAGE_SETTINGS
			+ ":drawable/ic_launcher_settings";
	/**
	 * Root element name passed to beginDocument by both XML loaders.
	 */
	private static final String TAG_FAVORITES = "favorites";
	final AppWidgetManager appWidgetManager;

	/**
	 * Private so that instances come only from CreateDefaultWorkSpaceInstance.
	 */
	private DefaultWorkSpace(Context ctx) {
		mCtx = ctx;
		mAppWidgetHost = new AppWidgetHost(ctx, 1024);
		mPackageManager = mCtx.getPackageManager();
		appWidgetManager = AppWidgetManager.getInstance(mCtx);
	}

	public static DefaultWorkSpace CreateDefaultWorkSpaceInstance(Context ctx) {
		if (null == mDefaultWS) {
			mDefaultWS = new DefaultWorkSpace(ctx);
		}
		return mDefaultWS;
	}

	/**
	 * Inserts a favorites row for each valid entry. An XML or I/O error stops the walk and is
	 * logged, and any rows already inserted stay in place. The parser is closed by
	 * try-with-resources.
	 */
	public void loadFavorites(SQLiteDatabase db) {
		// This launcher intent is shared by every app shortcut; addAppShortcut overwrites its
		// component and flags and serializes it at once, so each row holds only its own entry.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		int i = 0;
		try (XmlResourceParser parser = mCtx.getResources().getXml(
					R.xml.jrd_default_workspace)) {
			AttributeSet attrs = Xml.asAttributeSet(parser);
			XmlUtils.beginDocument(parser, TAG_FAVORITES);

			final int depth = parser.getDepth();
			int type;
			// Stops at the end tag at the root's own depth. For example, with favorites at depth
			// 1, each child's end tag is at depth 2 and the loop goes on, while the closing
			// favorites tag at depth 1 ends it.
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser
					.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				boolean added = false;
				TypedArray a = mCtx.obtainStyledAttributes(attrs,
						R.styleable.Favorite);
				// The uri attribute is a URI for bookmarks and a contact type for folders.
				String mItemType = a.getString(R.styleable.Favorite_type);
				int mType = 0;
				try {
					// A missing type attribute gives null, and parseInt throws on null and on
					// non-numeric text. The entry is then skipped, and the TypedArray is recycled
					// first because continue bypasses the recycle below.
					mType = Integer.parseInt(mItemType);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					a.recycle();
					continue;
				}
				Log.i(TAG, "type:" + mType);
				// Types outside 1 to 5 match no case and insert nothing, but still reach the
				// recycle.
				switch (mType) {
				case TYPE_APP_SHORTUCT:
					added = addAppShortcut(db, a, intent);
					break;
				case TYPE_APP_WIDGET:
					added = addAppWidget(db, a);
					break;
				case TYPE_BOOKMARK:
					added = addUriShortcut(db, a);
					break;
				case TYPE_FOLDER:
					addContactsFolder(db, a);
					break;
				case TYPE_SETTINGS:
					addSettings(db, a);
					break;
				}

				if (added)
					i++;
				a.recycle();
			}
		} catch (XmlPullParserException e) {
			Log.w(TAG, "Got exception parsing favorites.", e);
		} catch (IOException e) {
			Log.w(TAG, "Got exception parsing favorites.", e);
		}
	}

	/**
	 * Inserts a 1x1 app shortcut (itemType 0) into container -100 when the named activity
	 * resolves. Returns false when either name attribute is missing, or when the activity is found
	 * under neither the given nor the canonical package name.
	 */
	private boolean addAppShortcut(SQLiteDatabase db, TypedArray a,
			Intent intent) {
		boolean added = false;
		String packageName = a.getString(R.styleable.Favorite_packageName);
		String className = a.getString(R.styleable.Favorite_className);
		if (null != packageName && null != className) {
			try {
				ComponentName cn;
				ActivityInfo info;
				try {
					cn = new ComponentName(packageName, className);
					info = mPackageManager.getActivityInfo(cn, 0);
				} catch (PackageManager.NameNotFoundException nnfe) {
					// Retries under the canonical form of the package name; a second
					// NameNotFoundException goes to the outer catch and is logged.
					String[] packages = mPackageManager
							.currentToCanonicalPackageNames(new String[] { packageName });
					cn = new ComponentName(packages[0], className);
					info = mPackageManager.getActivityInfo(cn, 0);
				}
				ContentValues values = new ContentValues();

				intent.setComponent(cn);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				values.put("intent", intent.toUri(0));
				values.put("container", -100);
				// Screen and cell attributes are stored as their string values, which may be null.
				// The title is the activity's label at load time.
				values.put("screen",
						a.getString(R.styleable.Favorite_screen));
				values.put("cellX",
						a.getString(R.styleable.Favorite_x));
				values.put("cellY",
						a.getString(R.styleable.Favorite_y));
				values.put("title", info.loadLabel(
						mPackageManager).toString());
				values.put("itemType", 0);
				values.put("spanX", 1);
				values.put("spanY", 1);
				db.insert(TABLE_FAVORITES, null, values);
				added = true;
			} catch (PackageManager.NameNotFoundException e) {
				if (isDebug) {
					Log.w(TAG, "Unable to add favorite: " + packageName + "/"
							+ className, e);
				}
			}
		}
		return added;
	}

	/**
	 * Requires the provider receiver to resolve, then allocates a widget id, inserts an itemType 4
	 * row and binds the id to the provider. Missing span attributes default to 0.
	 */
	private boolean addAppWidget(SQLiteDatabase db, TypedArray a) {
		boolean added = false;
		String packageName = a.getString(R.styleable.Favorite_packageName);
		String className = a.getString(R.styleable.Favorite_className);
		if (null != packageName && null != className) {

			// Make sure the widget provider exists
			ComponentName cn = new ComponentName(packageName, className);
			// Any exception, not only NameNotFoundException, rejects the entry before a widget id
			// is allocated.
			try {
				mPackageManager.getReceiverInfo(cn, 0);
			} catch (Exception e) {
				if (isDebug) {
					Log.w(TAG, "Unable to add favorite: " + packageName + "/"
							+ className, e);
				}
				return added;
			}

			int spanX = a.getInt(R.styleable.Favorite_spanX, 0);
			int spanY = a.getInt(R.styleable.Favorite_spanY, 0);

			try {
				// Set up the values to be used for inserting the row into the DB
				ContentValues values = new ContentValues();
				// The id is allocated before the row is built so that the row can record it in
				// appWidgetId.
				int appWidgetId = mAppWidgetHost.allocateAppWidgetId();
				values.put("container", -100);
				values.put("screen", a
						.getString(R.styleable.Favorite_screen));
				values.put("cellX",
						a.getString(R.styleable.Favorite_x));
				values.put("cellY",
						a.getString(R.styleable.Favorite_y));
				values.put("itemType", 4);
				values.put("spanX", spanX);
				values.put("spanY", spanY);
				values.put("appWidgetId", appWidgetId);

				db.insert(TABLE_FAVORITES, null, values);
				added = true;
				// Binding comes after the insert; a RuntimeException from allocating or binding
				// makes the method return false.
				appWidgetManager.bindAppWidgetId(appWidgetId, cn);
			} catch (RuntimeException ex) {
				if (isDebug) {
					Log.e(TAG, "Problem allocating appWidgetId", ex);
				}
				added = false;
			}
		}
		return added;
	}

	// Adds a shortcut that launches a URI.
	private boolean addUriShortcut(SQLiteDatabase db, TypedArray a) {
		boolean added = false;
		Intent intent;
		String uri = null;
		try {
			
			uri=a.getString(R.styleable.Favorite_uri);
			// A malformed uri attribute ends the method with false before the icon or title is
			// read.
			intent = Intent.parseUri(uri, 0);
		} catch (URISyntaxException e) {
			if (isDebug) {
				Log.w(TAG, "Shortcut has malformed uri: " + uri);
			}
			return added; // Oh well
		}
		String mIconResource = a.getString(R.styleable.Favorite_icon);
		String mTitleResource = a.getString(R.styleable.Favorite_title);
		// Both icon and title attributes must be present. The title is stored as the attribute's
		// string value, and the icon as a drawable name qualified with this package.
		if (null != mIconResource && null != mTitleResource) {
			// Icon names are relative to this package's drawables. For example, "foo" becomes
			// "com.obdarel.launcher:drawable/foo".
			String iconResource = DRAWABLE_AFFIX + mIconResource;
			ContentValues values = new ContentValues();

			// setFlags replaces any flags parsed from the URI with NEW_TASK alone.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			values.put("intent", intent.toUri(0));
			Log.i("jdoe","uri shortcut's intent:"+ intent.toUri(0)+",drawable:"+iconResource);
			values.put("title", mTitleResource);
			// itemType 1 is the same value addSettings writes for its shortcut rows.
			values.put("itemType", 1);
			values.put("container", -100);
			values.put("screen",
					a.getString(R.styleable.Favorite_screen));
			values.put("cellX",
					a.getString(R.styleable.Favorite_x));
			values.put("cellY",
					a.getString(R.styleable.Favorite_y));
			values.put("spanX", 1);
			values.put("spanY", 1);

			values.put("iconType", 0);
			values.put("iconPackage",
					mCtx.getPackageName());
			values.put("iconResource", iconResource);

			db.insert(TABLE_FAVORITES, null, values);
			added = true;
		} else {
			if (isDebug) {
				Log.w(TAG, "Shortcut is missing title or icon resource ID");
			}
		}
		return added;
	}

	/**
	 * The component must resolve. The icon is always the Settings launcher drawable, and the title
	 * attribute is stored as given, possibly null.
	 */
	private boolean addSettings(SQLiteDatabase db, TypedArray a) {
		String packageName = a.getString(R.styleable.Favorite_packageName);
		String className = a.getString(R.styleable.Favorite_className);
		boolean added = false;
		if (null != packageName && null != className) {
			// Make sure the Settings component exists
			ComponentName cn = new ComponentName(packageName, className);
			try {
				// Throws NameNotFoundException when the component is absent, which skips the
				// insert and logs the component.
				mPackageManager.getActivityInfo(cn, 0);
				Intent intent = new Intent(Intent.ACTION_MAIN, null);
				// The intent carries the Settings shortcut category in place of the launcher
				// category, with RESET_TASK_IF_NEEDED as its only flag.
				intent.addCategory("com.android.settings.SHORTCUT");
				intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.setComponent(cn);
				ContentValues values = new ContentValues();
				values.clear();
				values.put("container", -100);
				values.put("screen",
						a.getString(R.styleable.Favorite_screen));
				values.put("cellX",
						a.getString(R.styleable.Favorite_x));
				values.put("cellY",
						a.getString(R.styleable.Favorite_y));
				values.put("intent", intent.toUri(0));
				values.put("title",
						a.getString(R.styleable.Favorite_title));
				values.put("itemType", 1);
				values.put("spanX", 1);
				values.put("spanY", 1);
				values.put("iconType", 0);
				values.put("iconPackage",
						ICON_PACKAGE_SETTINGS);
				values.put("iconResource",
						ICON_RESOURCE_SETTINGS);
				db.insert(TABLE_FAVORITES, null, values);
				added = true;
			} catch (PackageManager.NameNotFoundException e) {
				if (isDebug) {
					Log.w(TAG, "Settings Shortcut component can't find: "
							+ cn.toString());
				}
			}

		}
		return added;
	}

	/**
	 * Values of the uri attribute for contacts folders, which addContactsFolder maps to the array
	 * indexes 0, 1 and 2.
	 */
	private final int TYPE_ALL_CONTACTS = 1;
	private final int TYPE_PHONE_CONTACTS = 2;
	private final int TYPE_STARRED_CONTACTS = 3;
	/**
	 * Parallel arrays indexed alike: 0 for all contacts, 1 for people with phones, 2 for starred.
	 * Their order must match across all four arrays.
	 */
	final String[] folder_name = { "All Contacts", "Phones", "Starred" };
	final String[] icon_package = { "com.android.contacts",
			"com.android.contacts", "com.android.contacts" };
	final String[] icon_resource = {
			"com.android.contacts:drawable/ic_launcher_folder_live_contacts",
			"com.android.contacts:drawable/ic_launcher_folder_live_contacts_phone",
			"com.android.contacts:drawable/ic_launcher_folder_live_contacts_starred" };
	final String[] content_uri_str = {
			"content://contacts/live_folders/people",
			"content://contacts/live_folders/people_with_phones",
			"content://contacts/live_folders/favorites" };

	/**
	 * The uri attribute must parse to 1, 2 or 3. Any other value, including non-numeric, adds
	 * nothing and returns false.
	 */
	private boolean addContactsFolder(SQLiteDatabase db, TypedArray a) {
		String mContactType = a.getString(R.styleable.Favorite_uri);
		int mType = 0;
		try {
			mType = Integer.parseInt(mContactType);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
		int index = 0;
		// Example: uri "2" gives index 1, so the row gets the title "Phones", the drawable ending
		// in _phone and the people_with_phones live-folder URI.
		switch (mType) {
		case TYPE_ALL_CONTACTS:
			index = 0;
			break;
		case TYPE_PHONE_CONTACTS:
			index = 1;
			break;
		case TYPE_STARRED_CONTACTS:
			index = 2;
			break;
		default:
			return false;
		}

		// Every folder gets the same intent on the People content URI; only the title, icon and
		// uri column differ by index.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(android.provider.Contacts.People.CONTENT_URI);
		ContentValues values = new ContentValues();
		values.clear();
		values.put("container", -100);
		values.put("screen", a
				.getString(R.styleable.Favorite_screen));
		values.put("cellX",
				a.getString(R.styleable.Favorite_x));
		values.put("cellY",
				a.getString(R.styleable.Favorite_y));
		values.put("intent", intent.toUri(0));
		values.put("title", folder_name[index]);
		// itemType 3 and displayMode 2 are written for every contacts folder.
		values.put("itemType", 3);
		values.put("spanX", 1);
		values.put("spanY", 1);
		values.put("iconType", 0);
		values.put("iconPackage",
				icon_package[index]);
		values.put("iconResource",
				icon_resource[index]);
		values.put("uri", content_uri_str[index]);
		values.put("displayMode", 2);
		db.insert(TABLE_FAVORITES, null, values);
		return true;
	}

	/**
	 * Column and table names for the category and pccmap rows written below.
	 */
	private final String CATEGORY_NAME_COLUMN = "name";
	private final String CATEGORY_ID_COLUMN = "my_id";
	private final String CATEGORY_MODIFIED_DATA_COLUMN = "modified_date";
	private final String CATEGORY_USED_COLUMN = "used";
	private final String CATEGORY_RENAMED = "rename";
	private final String CATEGORY_CREATE_DATA_COLUMN ="created_date";
    private final int CATEGORY_IS_CUSTOMIZED = 1;
	private final String CLASS_NAME_COLUMN = "ap_class_name";
	private final String PACKAGE_NAME_COLUMN = "ap_package_name";
	private final String MAP_ID_NAME_COLUMN = "category_id";
	private final String TABLE_PCC_MAP = "pccmap";
	private final String TABLE_CATEGORY = "category";
	private final int APPLICATION_CATEGORY_IS_CUSTOMIZED = 1;

	/**
	 * Inserts a category row for each entry of category_value whose enable integer is nonzero,
	 * with the name from resources and the category id read as a string.
	 */
	public void loadCategory(SQLiteDatabase cdb) {

		// Each row holds three resource ids in a fixed order: the enable flag, the display name
		// and the category id.
		int category_value[][] = {
				{R.integer.downloaded_category_iscutomized,
						R.string.downloaded_category_name,
						R.integer.downloaded_category_id,
						}, // the downloaded category
				{R.integer.communication_category_iscutomized,
						R.string.communication_category_name,
						R.integer.communication_category_id,
						}, // the communication category
				{R.integer.multiMedia_category_iscutomized,
						R.string.multiMedia_category_name,
						R.integer.multiMedia_category_id,
						}, // the multimedia category
				{R.integer.tools_category_iscutomized,
						R.string.tools_category_name,
						R.integer.tools_category_id,
						}, // the tools category
				{R.integer.games_category_iscutomized,
						R.string.games_category_name,
						R.integer.games_category_id,
						}, // the games category
				{R.integer.reserved1_category_iscutomized,
						R.string.reserved1_category_name,
						R.integer.reserved1_category_id,
						}, // the reserved category 1
				{R.integer.reserved2_category_iscutomized,
						R.string.reserved2_category_name,
						R.integer.reserved2_category_id,
						} // the reserved category 2
				};
		
		//translate category name
		int[] categoryNameTranslate = { 
				R.string.downloaded_category_name_translate,
				R.string.communication_category_name_translate, 
				R.string.multiMedia_category_name_translate,
				R.string.tools_category_name_translate,
				R.string.games_category_name_translate};

		ContentValues cv = new ContentValues();
		// Read once, so every category gets the same created and modified time.
		long time = System.currentTimeMillis();

		for (int i = 0; i < category_value.length; i++) {

			if (mCtx.getResources().getInteger(category_value[i][0]) != 0) {
                String name = mCtx.getResources().getString(category_value[i][1]);
            	// Fallback names are indexed by the same i as the rows above, so their order must
            	// match; the reserved rows have none.
            	if((name == null || name.length() == 0) && i < categoryNameTranslate.length)
            		//load translate category name if default resource is empty
            		name = mCtx.getResources().getString(categoryNameTranslate[i]);
				// cv is reused across rows, so it is cleared before each row's values are put in.
				cv.clear();
				cv.put(CATEGORY_NAME_COLUMN, name);
				cv.put(CATEGORY_ID_COLUMN, mCtx.getResources().getString(
						category_value[i][2]));
				cv.put(CATEGORY_MODIFIED_DATA_COLUMN, time);
				cv.put(CATEGORY_CREATE_DATA_COLUMN, time);
				// New categories start marked as used and not renamed.
				cv.put(CATEGORY_USED_COLUMN, 1);
				cv.put(CATEGORY_RENAMED,0);
				cdb.insert(TABLE_CATEGORY, null, cv);
			}

		}
	}

	/**
	 * Walks the application-category XML, whose root must also be favorites, and inserts a pccmap
	 * row for each entry whose activity resolves, linking its package and class to categoryId.
	 * Entries with no package or class name, or whose activity does not resolve, are skipped.
	 */
	public void loadApplicationCategory(SQLiteDatabase cdb) {
		final PackageManager packageManager = mCtx.getPackageManager();
		ContentValues values = new ContentValues();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		try (XmlResourceParser parser = mCtx.getResources().getXml( R.xml.jrd_application_category)) {
			AttributeSet attrs = Xml.asAttributeSet(parser);
			XmlUtils.beginDocument(parser, TAG_FAVORITES);

			final int depth = parser.getDepth();
			int type;
			while (((type = parser.next()) != XmlPullParser.END_TAG || parser
					.getDepth() > depth)
					&& type != XmlPullParser.END_DOCUMENT) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				TypedArray a = mCtx.obtainStyledAttributes(attrs,R.styleable.AppCategory);
				String categoryId = a.getString(R.styleable.AppCategory_categoryId);
				String packageName = a.getString(R.styleable.AppCategory_apPackageName);
				String className = a.getString(R.styleable.AppCategory_apClassName);
				// values is shared by all entries, so it is cleared for each one.
				values.clear();

				if (null != packageName && null != className) {
					   try {
						   ComponentName cn = new ComponentName(packageName, className);
						   // Only checks that the activity exists; NameNotFoundException skips the
						   // entry and logs it.
						   packageManager.getActivityInfo(cn, 0);
			  			   values.put(CLASS_NAME_COLUMN, className);
			  			   values.put(PACKAGE_NAME_COLUMN, packageName);
			  			   // categoryId is stored as read and is null when the attribute is
			  			   // absent.
			  			   values.put(MAP_ID_NAME_COLUMN, categoryId);

			  			   cdb.insert(TABLE_PCC_MAP, null, values);

					    } catch (PackageManager.NameNotFoundException e) {
							if (isDebug) {
							    Log.w(TAG, "Unable to add favorite: " + packageName + "/"
									+ className, e);
						    }
					   }
				}
			// Recycled for every element, whether a row was inserted or not.
			a.recycle();
			}
		} catch (XmlPullParserException e) {
			Log.w(TAG, "Got exception parsing favorites.", e);
		} catch (IOException e) {
			Log.w(TAG, "Got exception parsing favorites.", e);
		}
	}

}
