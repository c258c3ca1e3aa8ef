/*
 * Contract for an all-apps view: the launcher gives it a Launcher and DragController, then
 * replaces, adds, removes or updates its ApplicationInfo lists, and Watcher receives zoom values.
 */
package com.obdarel.launcher;

import java.util.ArrayList;

public interface AllAppsView {
    public interface Watcher {
        public void zoomed(float zoom);
    }

	public boolean isVisible();
	public boolean isOpaque();

	public void setLauncher(Launcher launcher);
	public void setDragController(DragController dragger);

	public void zoom(float zoom, boolean animate);

	public void setApps(ArrayList<ApplicationInfo> list);
	public void addApps(ArrayList<ApplicationInfo> list);
	public void removeApps(ArrayList<ApplicationInfo> list);
	public void updateApps(ArrayList<ApplicationInfo> list);

	public void dumpState();
	public void surrender();
}
