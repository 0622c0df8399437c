/*
 * Mutable bean that pairs a category name with a number, both exposed through getters and setters;
 * the number is kept as a String and is never parsed here.
 */
package in.braneto.job;

public class Category_model {
    String category_name;
    String number;


    public Category_model(String category_name, String number) {
        this.category_name = category_name;
        this.number = number;
    }

    public Category_model() {
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
