/*
 * Extends Service with a full flag and a list of managed authority strings. Authorities can be
 * appended one at a time or set from a comma-separated string that replaces the list.
 * getManagedAuthoritySummary joins them back with commas, so setManagedAuthority("a, b") gives
 * "a,b".
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Registry extends Service {
	/**
	 * A primitive boolean, so it reads false until setFull is called.
	 */
	private boolean full;
	private List<String> managedAuthority;
	
	public Registry() {
	}
	
	// Full
	public void setFull(boolean value) {
		full = value;
	}
	
	public boolean getFull() {
		return full;
	}
	
	// ManagedAuthority
	public int getManagedAuthorityCount() {
		if (managedAuthority == null) {
			return 0;
		}
		return managedAuthority.size();
	}
	
	public String getManagedAuthority(int idx) {
		if (managedAuthority == null) {
			return null;
		}
		return managedAuthority.get(idx);
	}
	
	public String[] getManagedAuthority() {
		if (managedAuthority == null) {
			return new String[0];
		}
		return managedAuthority.toArray(new String[0]);
	}

	public String getManagedAuthoritySummary() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getManagedAuthorityCount(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(getManagedAuthority(i));
		}
		return sb.toString();
	}
	
	public void addManagedAuthority(String value) {
		if (managedAuthority == null) {
			managedAuthority = new ArrayList<String>();
		}
		managedAuthority.add(value);
	}

	/*
	 * 管理組織を複数カンマ区切りで渡せるようにする.
	 */
	public void setManagedAuthority(String names) {
		if (names == null || "".equals(names)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = names.split(",");
		// Replaces earlier authorities; blank tokens left after trimming, as in "a,,b", are
		// skipped.
		managedAuthority = new ArrayList<String>();
		for (int i = 0; i < s.length; i++) {
			String name = s[i].trim();
			if ("".equals(name)) {
				continue;
			}
			managedAuthority.add(name);
		}
	}
}
