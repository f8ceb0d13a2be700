package map.ly.mobile.number.caller.id.blocker.bean;

/**
 * One row of the contact list: a letter header (row type 1) or a contact (any other type).
 */
public class ContactRowBean {
    private int entityRowType;
    private String contactHeadName;
    private ContactBean contactsBean;

    public int getEntityRowType() {
        return entityRowType;
    }

    public void setEntityRowType(int entityRowType) {
        this.entityRowType = entityRowType;
    }

    public String getContactHeadName() {
        return contactHeadName;
    }

    public void setContactHeadName(String contactHeadName) {
        this.contactHeadName = contactHeadName;
    }

    public ContactBean getContactsBean() {
        return contactsBean;
    }

    public void setContactsBean(ContactBean contactsBean) {
        this.contactsBean = contactsBean;
    }
}
