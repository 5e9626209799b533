/*
 * Describes a service interface by type, version and role, together with lists of access URLs and
 * security methods. Both lists are created on first add and are read as empty while null. The
 * four-argument constructor fills the lists through the same add methods, leaving type unset.
 * toString renders role, version and URLs as space-separated key=value text.
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Interface {
	private String type;
	private String version;				// Version
	private String role;
	private List<AccessURL> accessList;
	private List<SecurityMethod> securityList;
	
	public Interface() {
	}
	
	/**
	 * Null arrays are skipped; elements are added in order through addAccessURL and
	 * addSecurityMethod, so a null or empty array leaves that list null.
	 */
	public Interface(String version, String role, AccessURL url[], SecurityMethod[] security) {
		this.version = version;
		this.role = role;
		if (url != null) {
			for (int i = 0; i < url.length; i++) {
				this.addAccessURL(url[i]);
			}
		}
		if (security != null) {
			for (int i = 0; i < security.length; i++) {
				this.addSecurityMethod(security[i]);
			}
		}
	}
	
	// Type
	public void setType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
	// Version
	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getVersion() {
		return version;
	}
	
	// Role
	public void setRole(String role) {
		this.role = role;
	}
	
	public String getRole() {
		return role;
	}
	
	// AccessURL
	public void addAccessURL(AccessURL url) {
		if (accessList == null) {
			accessList = new ArrayList<AccessURL>();
		}
		accessList.add(url);
	}
	
	/**
	 * Wraps the raw string in a new AccessURL and stores it through the object overload.
	 */
	public void addAccessURL(String url) {
		addAccessURL(new AccessURL(url));
	}
	
	public int getAccessURLCount() {
		if (accessList == null) {
			return 0;
		}
		return accessList.size();
	}
	
	public AccessURL getAccessURL(int index) {
		if (accessList == null) {
			return null;
		}
		return accessList.get(index);
	}
	
	public AccessURL[] getAccessURL() {
		if (accessList == null) {
			return new AccessURL[0];
		}
		return accessList.toArray(new AccessURL[0]);
	}
	
	/**
	 * Builds a new array holding each stored AccessURL's getValue(), in insertion order.
	 */
	public String[] getAccessURLString() {
		if (accessList == null) {
			return new String[0];
		}
		String[] url = new String[accessList.size()];
		for (int i =0; i < url.length; i++) {
			url[i] = accessList.get(i).getValue();
		}
		return url;
	}
	
	// SecurityMethod
	public int getSecurityMethodCount() {
		if (securityList == null) {
			return 0;
		}
		return securityList.size();
	}

	public void addSecurityMethod(SecurityMethod security) {
		if (securityList == null) {
			securityList = new ArrayList<SecurityMethod>();
		}
		securityList.add(security);
	}
	
	public SecurityMethod getSecurityMethod(int idx) {
		if (securityList == null) {
			return null;
		}
		return securityList.get(idx);
	}
	
	public SecurityMethod[] getSecurityMethod() {
		if (securityList == null) {
			return new SecurityMethod[0];
		}
		return securityList.toArray(new SecurityMethod[0]);
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (role != null) {
			sb.append("role=" + role);
		}
		if (version != null) {
			if (sb.length() > 0) {
				sb.append(" ");
			}
			sb.append("version=" + version);
		}
		if (sb.length() > 0) {
			sb.append(" ");
		}
		sb.append("url=");
		for (int i = 0; i < getAccessURLCount(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(getAccessURL(i));
		}
		return sb.toString();
	}
	
}
