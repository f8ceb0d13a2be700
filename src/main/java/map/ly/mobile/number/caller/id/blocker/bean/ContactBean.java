package map.ly.mobile.number.caller.id.blocker.bean;

import java.util.Objects;

/**
 * One phone row of a device contact: name, number, contact id, photo id and the letter it sorts under.
 */
public class ContactBean {
    private final String name;
    private final String number;
    private final Long contactId;
    private final Long photoId;
    private final String sortedLetter;

    public ContactBean(String name, String number, Long contactId, Long photoId, String sortedLetter) {
        this.name = name;
        this.number = number;
        this.contactId = contactId;
        this.photoId = photoId;
        this.sortedLetter = sortedLetter;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Long getContactId() {
        return contactId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public String getSortedLetter() {
        return sortedLetter;
    }

    /** Rows of the same name and number are the same entry. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactBean)) {
            return false;
        }
        ContactBean other = (ContactBean) o;
        return Objects.equals(name, other.name) && Objects.equals(number, other.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, number);
    }
}
