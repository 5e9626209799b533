/*
 * Holds a resource's curation metadata: one publisher, one version, and lists of creators,
 * contributors, dates and contacts. Each list stays null until its first add or comma-string
 * setter. The count, indexed and array getters treat a null list as empty, returning 0, null or a
 * zero-length array. The comma-string setters split, trim and drop blank tokens, then replace
 * whatever list was there. The summary methods join values back with commas, so setDate("a, b")
 * followed by getDateSummary() gives "a,b".
 */
package jp.ac.calronor.jvo.infra.data.resource;

import java.util.ArrayList;
import java.util.List;

public class Curation {
	private ResourceName publisher;
	/**
	 * The list fields stay null until something is added, and the getters below read null as "no
	 * entries".
	 */
	private List<Creator> creator;
	private List<ResourceName> contributor;
	private List<String> date;
	private String version;
	private List<Contact> contact;
	
	public Curation() {
	}
	
	// Publisher
	public ResourceName getPublisher() {
		return publisher;
	}
	
	public void setPublisher(ResourceName publisher) {
		this.publisher = publisher;
	}
	
	// Creator
	public int getCreatorCount() {
		if (creator == null) {
			return 0;
		}
		return creator.size();
	}
	
	/**
	 * Returns null only while no creator has ever been added; once the list exists, an index
	 * outside 0..count-1 throws IndexOutOfBoundsException from List.get.
	 */
	public Creator getCreator(int idx) {
		if (creator == null) {
			return null;
		}
		return creator.get(idx);
	}
	
	public Creator[] getCreator() {
		if (creator == null) {
			return new Creator[0];
		}
		// toArray builds a new array, so changing the returned array does not change the stored
		// list.
		return creator.toArray(new Creator[0]);
	}
	
	public String getCreatorSummary() {
		StringBuffer sb = new StringBuffer();
		int count = 0;
		for (int i = 0; i < getCreatorCount(); i++) {
			// Creators without a name are skipped, and count rather than i decides when to add a
			// comma, so a skipped first entry leaves no leading comma; for example [no name, X, Y]
			// gives "X,Y".
			if (getCreator(i).getName() != null) {
				if (count > 0) {
					sb.append(",");
				}
				sb.append(getCreator(i).getName().getValue());
				count++;
			}
		}
		return sb.toString();
	}
	
	public void addCreator(Creator creator) {
		if (this.creator == null) {
			this.creator = new ArrayList<Creator>();
		}
		this.creator.add(creator);
	}

	/*
	 * Creatorに複数の名前をカンマ区切りで渡す場合のショートカット
	 */
	public void setCreator(String creator) {
		if (creator == null || "".equals(creator)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = creator.split(",");
		// A fresh list replaces any earlier entries, including ones from addCreator. Input " A, ,B
		// " yields two creators, A and B, because the blank middle token is skipped after
		// trimming.
		this.creator = new ArrayList<Creator>();
		for (int i = 0; i < s.length; i++) {
			String name = s[i].trim();
			if ("".equals(name)) {
				continue;
			}
			this.creator.add(new Creator(name));
		}
	}
	
	
	// Contributor
	public int getContributorCount() {
		if (contributor == null) {
			return 0;
		}
		return contributor.size();
	}
	
	public ResourceName getContributor(int idx) {
		if (contributor == null) {
			return null;
		}
		return contributor.get(idx);
	}
	
	public ResourceName[] getContributor() {
		if (contributor == null) {
			return new ResourceName[0];
		}
		return contributor.toArray(new ResourceName[0]);
	}
	
	public String getContributorSummary() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getContributorCount(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(getContributor(i).getValue());
		}
		return sb.toString();
	}
	
	public void addContributor(ResourceName contributor) {
		if (this.contributor == null) {
			this.contributor = new ArrayList<ResourceName>();
		}
		this.contributor.add(contributor);
	}

	/*
	 * contributorに複数指定したい時に, カンマ区切りで文字列を渡す
	 */
	public void setContributor(String names) {
		if (names == null || "".equals(names)) {
			// 名前が指定されてない場合は, 何もしない
			return;
		}
		String[] s = names.split(",");
		// Like setCreator, this discards earlier contributors and wraps each trimmed, non-blank
		// token in a new ResourceName.
		contributor = new ArrayList<ResourceName>();
		for (int i = 0; i < s.length; i++) {
			String name = s[i].trim();
			if ("".equals(name)) {
				continue;
			}
			contributor.add(new ResourceName(name));
		}
	}
	
	
	// Date
	public int getDateCount() {
		if (date == null) {
			return 0;
		}
		return date.size();
	}
	
	public String getDate(int idx) {
		if (date == null) {
			return null;
		}
		return date.get(idx);
	}
	
	public String[] getDate() {
		if (date == null) {
			return new String[0];
		}
		return date.toArray(new String[0]);
	}
	
	public String getDateSummary() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < getDateCount(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(getDate(i));
		}
		return sb.toString();
	}
	
	public void addDate(String date) {
		if (this.date == null) {
			this.date = new ArrayList<String>();
		}
		this.date.add(date);
	}
	
	/*
	 * 複数の日付をカンマ区切りで渡す場合のショートカット
	 */
	public void setDate(String dates) {
		if (dates == null || "".equals(dates)) {
			// 日付が指定されてない場合は, 何もしない
			return;
		}
		String[] s = dates.split(",");
		// Replaces earlier dates; each token is kept as trimmed text, with no check on its format.
		this.date = new ArrayList<String>();
		for (int i = 0; i < s.length; i++) {
			String date = s[i].trim();
			if ("".equals(date)) {
				continue;
			}
			this.date.add(date);
		}
	}
	
	
	// Version
	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	
	// Contact
	public int getContactCount() {
		if (contact == null) {
			return 0;
		}
		return contact.size();
	}

	
	public Contact getContact(int idx) {
		if (contact == null) {
			return null;
		}
		return contact.get(idx);
	}
	
	public Contact[] getContact() {
		if (contact == null) {
			return new Contact[0];
		}
		return contact.toArray(new Contact[0]);
	}
	
	public void addContact(Contact contact) {
		if (this.contact == null) {
			this.contact = new ArrayList<Contact>();
		}
		this.contact.add(contact);
	}
	
	/*
	 * 最低限のContact要素(name, address, email, telephone...どれか一つ指定されていればよい)
	 */
	public void addContact(String name, String address, String email, String telephone) {
		// The list is created before the check below, so a call with all four values empty leaves
		// an empty but non-null list, and getContactCount still reports 0.
		if (this.contact == null) {
			this.contact = new ArrayList<Contact>();
		}
		Contact contact = new Contact();
		int count = 0;
		// Only an exactly empty string is treated as absent; each other value is set on the
		// contact and counted toward the minimum of one.
		if (!"".equals(name)) {
			contact.setName(new ResourceName(name));
			count++;
		}
		if (!"".equals(address)) {
			contact.setAddress(address);
			count++;
		}
		if (!"".equals(email)) {
			contact.setEmail(email);
			count++;
		}
		if (!"".equals(telephone)) {
			contact.setTelephone(telephone);
			count++;
		}
		// 最低一つの要素が指定されていなければ何もしない
		if (count > 0) {
			this.contact.add(contact);
		}
	}
}
