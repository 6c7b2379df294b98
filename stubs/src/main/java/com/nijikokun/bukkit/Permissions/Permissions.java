// Permissions plugin stand-in, small and working.
package com.nijikokun.bukkit.Permissions;

import org.bukkit.plugin.Plugin;

import com.nijiko.permissions.PermissionHandler;

public class Permissions extends PermissionHandler implements Plugin {
	public PermissionHandler getHandler() { return this; }
}
