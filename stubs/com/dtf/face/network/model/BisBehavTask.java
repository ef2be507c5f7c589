// Stand-in for the face verification SDK (com.dtf.face.network.model.BisBehavTask): one task of the
// behaviour log; the app sends an empty task list.
package com.dtf.face.network.model;

public class BisBehavTask {
}
