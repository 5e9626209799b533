package jp.ac.calronor.jvo.infra.data.resource;

/**
 * A contact: name, address, e-mail and telephone. All are null until set.
 */
public class Contact {

    private ResourceName name;
    private String address;
    private String email;
    private String telephone;

    /**
     * @return name を戻します。
     */
    public ResourceName getName() {
        return name;
    }

    /**
     * @param name name を設定。
     */
    public void setName(ResourceName name) {
        this.name = name;
    }

    /**
     * @return address を戻します。
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address address を設定。
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return email を戻します。
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email email を設定。
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return telephone を戻します。
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * @param telephone telephone を設定。
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
