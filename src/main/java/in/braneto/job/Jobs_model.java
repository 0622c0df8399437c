/*
 * Holds one job posting as plain strings, each with a getter and setter that do no checks or
 * conversion. Every field is a String, salary, experience and posting date included, so values
 * stay the text they arrived as. The fields are package-private, so code in this package can also
 * read or set them without the accessors, and an unset field stays null.
 */
package in.braneto.job;

public class Jobs_model {
    String job_title;
    String job_description;
    String address;
    String company_name;
    String email;
    String expirience;
    String link;
    String location;
    String requirements;
    String mobile;
    String salary;
    String posted_on;
    String category;
    /**
     * JobsTest expects a text post's row to show a logo and an image post's row to show its job
     * image instead, so at most one of these two is expected in use for a post.
     */
    String logo;
    String job_image;

    public String getJob_title() {
        return job_title;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public String getJob_description() {
        return job_description;
    }

    public void setJob_description(String job_description) {
        this.job_description = job_description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpirience() {
        return expirience;
    }

    public void setExpirience(String expirience) {
        this.expirience = expirience;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getPosted_on() {
        return posted_on;
    }

    public void setPosted_on(String posted_on) {
        this.posted_on = posted_on;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getJob_image() {
        return job_image;
    }

    public void setJob_image(String job_image) {
        this.job_image = job_image;
    }
}
