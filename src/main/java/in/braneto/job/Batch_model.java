/*
 * Holds one batch's name as a mutable bean, with an empty constructor and a one-argument
 * constructor.
 */
package in.braneto.job;

public class Batch_model {
String batch_name;


public Batch_model(String batch_name) {
        this.batch_name = batch_name;
        }

public Batch_model() {
        }

public String getBatch_name() {
        return batch_name;
        }

public void setBatch_name(String batch_name) {
        this.batch_name = batch_name;
        }
        }
