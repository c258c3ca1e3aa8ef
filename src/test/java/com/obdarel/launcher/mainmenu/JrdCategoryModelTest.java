/*
 * Tests the category model directly: how apps are filed into categories and kept in title order,
 * how they are removed, and how categories are added, renamed and deleted. setUp resets the
 * singletons, installs the samples and loads three apps: Camera, whose package has a stored
 * category, and two packages with none. categories() renders the whole model as id:titles per
 * category in the model's own list order, so each assertion shows its full state.
 */
package com.obdarel.launcher.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ComponentName;

import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.Apps;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category model's rules that the menu and the editor rest on. */
@RunWith(RobolectricTestRunner.class)
public class JrdCategoryModelTest {
    private JrdCategoryModel model;

    @Before
    public void setUp() throws Exception {
        Apps.resetSingletons();
        Apps.installSamples();
        model = JrdCategoryModel.getCategoryModel(RuntimeEnvironment.getApplication());
        // Camera's package has stored category 2; packages b and d have none.
        model.setAllApps(list(app(Apps.CAMERA, "com.android.camera.Camera", "Camera"),
                app("b", "b.B", "Banana"), app("d", "d.D", "Date")));
    }

    @Test
    public void appsAreFiledByTheirStoredCategoryOrElseInDownloaded() {
        // Apps with no stored category go to 0; the model lists ids 0 to 4 in order, unlike the
        // menu's display with Downloaded last.
        assertEquals("0:Banana,Date 1: 2:Camera 3: 4:", categories());
        // getAPCategoryId finds the app by its component; one filed nowhere gives -1.
        assertEquals(2, model.getAPCategoryId(app(Apps.CAMERA, "com.android.camera.Camera", "Camera")));
        assertEquals(-1, model.getAPCategoryId(app("x", "x.X", "X")));
    }

    @Test
    public void addKeepsTitleOrderAndUnknownCategoriesTakeNothing() {
        // Cherry and Apple, passed out of order, each go to their title position among Banana and
        // Date; id 42 belongs to no category, so Elder is dropped.
        model.addAP(list(app("c", "c.C", "Cherry"), app("a", "a.A", "Apple")), 0);
        model.addAP(list(app("e", "e.E", "Elder")), 42);
        assertEquals("0:Apple,Banana,Cherry,Date 1: 2:Camera 3: 4:", categories());
    }

    @Test
    public void deleteTakesTheFirstMatchOnlyFromTheNamedCategory() {
        // Category 0 now holds Banana twice and one delete removes just one; Date named with
        // category 2 or -1 stays, since only the named category is searched.
        model.addAP(list(app("b", "b.B", "Banana")), 0);
        model.deleteAp(list(app("b", "b.B", "Banana")), 0);
        model.deleteAp(list(app("d", "d.D", "Date")), 2);
        model.deleteAp(list(app("d", "d.D", "Date")), -1);
        assertEquals("0:Banana,Date 1: 2:Camera 3: 4:", categories());
        // Passing the category's own list as the list to delete still leaves category 0 empty.
        model.deleteAp(model.getCategoryData().get(0).appInfoList, 0);
        assertEquals("0: 1: 2:Camera 3: 4:", categories());
    }

    @Test
    public void anEmptyCategoryTableLoadsNoCategories() {
        // With every row of the category table removed, the model loads no categories, not even
        // Downloaded, and Banana is filed nowhere.
        RuntimeEnvironment.getApplication().getContentResolver().delete(
                JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI, null, null);
        model.setAllApps(list(app("b", "b.B", "Banana")));
        assertEquals("", categories());
    }

    @Test
    public void namesAreUniqueAndNewIdsFollowTheHighest() {
        // A name already taken is refused with -1; new ids follow the highest, 11 then 12.
        assertEquals(-1, model.addNewCategory("Tools"));
        assertEquals(11, model.addNewCategory("Work"));
        assertEquals(12, model.addNewCategory("Play"));
        // Unknown ids fail: rename returns false and delete -1. Deleting empty Play returns 0,
        // deleting Multimedia returns 1, and its Camera moves to 0, between Banana and Date.
        assertFalse(model.renameCatgegory(99, "Nothing"));
        assertEquals(-1, model.deleteCategory(99, "Nothing"));
        assertEquals(0, model.deleteCategory(12, "Play"));
        assertEquals(1, model.deleteCategory(2, "Multimedia"));
        assertEquals("0:Banana,Camera,Date 1: 3: 4: 11:", categories());
    }

    @Test
    public void aRenamedCategoryKeepsItsNameOverTheTranslation() throws Exception {
        // The new name is stored, so a model loaded afresh after the reset reads Utilities for id
        // 3, while getCategoryNameTranslate still gives the default name Tools.
        model.renameCatgegory(3, "Utilities");
        Apps.resetSingletons();
        model = JrdCategoryModel.getCategoryModel(RuntimeEnvironment.getApplication());
        model.setAllApps(new ArrayList<ApplicationInfo>());
        assertEquals("Utilities", model.getCategoryData().get(3).categoryName);
        assertEquals("Tools", model.getCategoryNameTranslate(3));
    }

    /**
     * An empty category prints as its id and a colon; a model with no categories gives an empty
     * string.
     */
    private String categories() {
        StringBuilder s = new StringBuilder();
        for (JrdCategoryData category : model.getCategoryData()) {
            s.append(s.length() == 0 ? "" : " ").append(category.categoryId).append(':');
            for (int i = 0; i < category.appInfoList.size(); i++) {
                s.append(i == 0 ? "" : ",").append(category.appInfoList.get(i).title);
            }
        }
        return s.toString();
    }

    private static ArrayList<ApplicationInfo> list(ApplicationInfo... apps) {
        return new ArrayList<ApplicationInfo>(Arrays.asList(apps));
    }

    private static ApplicationInfo app(String packageName, String className, String title) {
        ApplicationInfo app = new ApplicationInfo();
        app.title = title;
        app.componentName = new ComponentName(packageName, className);
        return app;
    }
}
